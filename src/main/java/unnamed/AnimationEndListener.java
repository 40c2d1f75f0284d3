/*
 * Tracks the end of one item-view animation run by a ListItemAnimator and keeps that animator's
 * bookkeeping in step. On cancel, each axis whose recorded delta was non-zero has its translation
 * reset to 0. On end, the listener is detached, the owner is told the holder finished, the holder
 * leaves runningAnimations and the owner checks whether every animation is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class AnimationEndListener extends AnimatorListenerAdapter
{
    public final ListItemAnimator owner;
    public final RecyclerView.ViewHolder holder;
    public final int resetTranslationX;
    public final View itemView;
    public final int resetTranslationY;
    public final ViewPropertyAnimator animator;

    public AnimationEndListener(ListItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewPropertyAnimator)
    {
        owner = itemAnimator;
        holder = viewHolder;
        resetTranslationX = deltaX;
        itemView = view;
        resetTranslationY = deltaY;
        animator = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {
        // A zero delta means that axis was never offset, so its translation is left as it is.
        if (resetTranslationX != 0)
        {
            itemView.setTranslationX(0.0F);
        }
        if (resetTranslationY != 0)
        {
            itemView.setTranslationY(0.0F);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        // Detaching first keeps this listener from firing again if the same ViewPropertyAnimator
        // is reused for the view.
        this.animator.setListener(null);
        owner.dispatchAnimationFinished(holder);
        owner.runningAnimations.remove(holder);
        owner.finishIfIdle();
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        owner.getClass();
    }
}

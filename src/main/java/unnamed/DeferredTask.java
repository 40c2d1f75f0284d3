/*
 * Runs one of four deferred jobs, chosen by kind, with the same four untyped fields reused for
 * each job's arguments. Kind 0 passes up to two optional strings to AppBootstrap.verify and posts
 * a CheckResultTask with both outcomes to the activity's UI thread. Kinds 1 and 2 hand a list or a
 * text result to LoginActivity, and every other kind reports an upstream discard through
 * MediaEvents. Each constructor fills the fields in the layout that its kind's branch in run casts
 * back, so a field set for one kind must never be read as another kind's type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.welvonor.vu.player.player.parent.apps.LoginActivity;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.Serializable;
import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object target;
    /**
     * Picks the branch in run. The image constructor sets 0, the media constructor sets 3, and the
     * LoginActivity constructor takes whatever the caller passes, so that caller must pass 1 or 2:
     * any other value reaches the media branch, whose casts a LoginActivity target cannot satisfy.
     */
    public final int kind;

    /**
     * For kind 1 the third argument must be an ArrayList, and for kind 2 a String, or run
     * throws ClassCastException.
     */
    public DeferredTask(LoginActivity activity, String first, String second,
                         Serializable third, int kind) {
        this.kind = kind;
        this.target = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String firstValue = (String) this.first;
                Context context = (Context) this.target;
                boolean backgroundLoaded;
                // Starts true so that a null or empty second value counts as passing, matching the
                // logoLoaded default below.
                backgroundLoaded = true;
                boolean logoLoaded;
                if (firstValue != null && !firstValue.isEmpty()) {
                    logoLoaded = AppBootstrap.verify(context, firstValue, true);
                } else {
                    logoLoaded = true;
                }

                String secondValue = (String) this.second;

                // A null or empty string skips its verify call entirely, so with both empty the
                // task makes no verify calls and reports two true results.
                if (secondValue != null && !secondValue.isEmpty()) {
                    backgroundLoaded = AppBootstrap.verify(context, secondValue, false);
                }

                // The result is only delivered when the context is an Activity; for any other
                // Context the checks still run but the listener is never called.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new
                            CheckResultTask((ImageLoadListener) this.third, logoLoaded, firstValue, backgroundLoaded, secondValue));
                }
                break;
            }
            case 1: {
                // In kinds 1 and 2 the target is the LoginActivity and the three strings or list
                // keep the order the constructor received them in.
                String secondValue = (String) this.second;
                ArrayList list = (ArrayList) this.third;
                LoginActivity.applyListResult((LoginActivity) this.target, (String) this.first,
                        secondValue, list);
                break;
            }
            case 2: {
                String secondValue = (String) this.second;
                String thirdValue = (String) this.third;
                LoginActivity.applyTextResult((LoginActivity) this.target, (String) this.first,
                        secondValue, thirdValue);
                break;
            }
            default: {
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId)this.target;
                MediaLoadData loadData = (MediaLoadData)this.third;
                MediaEvents.upstreamDiscarded(
                        (MediaSourceEventListener.EventDispatcher)this.first,
                        (MediaSourceEventListener)this.second,
                        periodId,
                        loadData
                );
            }
        }

    }

    public DeferredTask( MediaSourceEventListener.EventDispatcher eventDispatcher,  MediaSourceEventListener
            mediaSourceEventListener,  MediaSource.MediaPeriodId mediaPeriodId,
            MediaLoadData mediaLoadData) {
        this.kind = 3;
        this.first = eventDispatcher;
        this.second = mediaSourceEventListener;
        // Unlike the other constructors, target holds the period id here and third holds the load
        // data, matching the casts in the default branch.
        this.target = mediaPeriodId;
        this.third = mediaLoadData;
    }

    public DeferredTask(String logoUrl, Context context, String backgroundUrl, ImageLoadListener listener){
        this.kind = 0;
        this.first = logoUrl;
        this.target = context;
        this.second = backgroundUrl;
        this.third = listener;
    }

}

/*
 * Adapts an Animatable to the start/stop callback: onStart and onStop forward to start or stop on
 * the held object, with kind choosing how it is called.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableController extends StartStopCallback {
    public final int kind;
    public final Animatable animatable;

    public AnimatableController(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void onStart() {
        // Kind 0 calls the Animatable interface directly; any other kind first casts to
        // AnimatedDrawable, which throws ClassCastException if the object is not one.
        switch (kind) {
            case 0:
                animatable.start();
                break;
            default:
                AnimatedDrawable drawable = (AnimatedDrawable) animatable;
                drawable.start();
                break;
        }
    }

    @Override
    public final void onStop() {
        switch (kind) {
            case 0:
                animatable.stop();
                break;
            default:
                AnimatedDrawable drawable = (AnimatedDrawable) animatable;
                drawable.stop();
                break;
        }
    }
}

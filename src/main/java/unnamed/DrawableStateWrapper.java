/*
 * Drawable constant state whose behaviour depends on kind. Kind 0 wraps another ConstantState and
 * hands out fresh drawables inside a WrappedDrawable. Kind 1 holds one StateDrawable and returns
 * that same instance rather than a copy. Other kinds produce a WrapperDrawable that points back at
 * this state. Overloads a kind does not handle fall to the framework defaults.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final int kind;
    public final Object state;

    public DrawableStateWrapper(int kind, Object state) {
        super();
        this.kind = kind;
        this.state = state;
    }

    /**
     * Shortcut for kind 1; newDrawable() then returns this same StateDrawable instance to every
     * caller.
     */
    public DrawableStateWrapper(StateDrawable stateDrawable) {
        this.kind = 1;
        this.state = stateDrawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Only kind 0 reports configuration changes, taken from the wrapped state; the other kinds
        // report none.
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.state).getChangingConfigurations();
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public boolean canApplyTheme() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.state).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (this.kind) {
            case 0:
                // The new inner drawable gets the wrapper's callback attached, so each call yields
                // a separate wrapper around a separate inner drawable.
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                Drawable newDrawable = ((Drawable.ConstantState) this.state).newDrawable();
                wrappedDrawable.drawable = newDrawable;
                newDrawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            case 1:
                return (StateDrawable) this.state;
            default:
                return new WrapperDrawable(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources res) {
        switch (this.kind) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                Drawable newDrawable = ((Drawable.ConstantState) this.state).newDrawable(res);
                wrappedDrawable.drawable = newDrawable;
                newDrawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            // Kind 2 builds a WrapperDrawable here. Kind 1 falls to the framework default, which
            // delegates to newDrawable() and so returns the held StateDrawable.
            case 2:
                return new WrapperDrawable(this);
            default:
                return super.newDrawable(res);
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch (this.kind) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                Drawable newDrawable = ((Drawable.ConstantState) this.state).newDrawable(res, theme);
                wrappedDrawable.drawable = newDrawable;
                newDrawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            // Only kind 0 passes the theme on. Other kinds use the framework default, which
            // ignores the theme and calls newDrawable(res).
            default:
                return super.newDrawable(res, theme);
        }
    }
}

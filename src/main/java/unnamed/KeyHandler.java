/*
 * Key listener whose behaviour is chosen by kind over a single target object. Kind 1 reacts to
 * confirm keys on a HostRecyclerView, and any value other than 0 or 1 drives an OnboardingState.
 * Kind 0 casts the target to DetailsSupportFragment and returns false. A true result consumes the
 * key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.app.OnboardingSupportFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class KeyHandler implements android.view.View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (kind) {
            default:
                OnboardingState state = (OnboardingState) target;
                if (!state.i0) {
                    // Every key except back is consumed in this state
                    return keyCode != KeyEvent.KEYCODE_BACK;
                } else {
                    // Once i0 is set, moves happen only on key-up; the matching key-down is passed
                    // on with false.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) return false;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back with k0 at 0 is not consumed, so it reaches default handling. With
                        // any other k0 it runs W and is consumed.
                        if (state.k0 == 0) return false;
                        state.W();
                        return true;
                    }
                    // h0 swaps what left and right do: with h0 true, left runs W and right runs V,
                    // and with h0 false it is the reverse. Other keys end with false.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT: {
                            if (state.h0) state.W();
                            else state.V();
                            return true;
                        }
                        case KeyEvent.KEYCODE_DPAD_RIGHT: {
                            if (state.h0) state.V();
                            else state.W();
                            return true;
                        }
                    }
                }
                break;
            case 0:
                ((DetailsSupportFragment) target).getClass();
                break;
            case 1:
                // Kind 1 reacts only while recyclerView.handlesKeyClicks is set, and only to confirm-style keys.
                // All other keys fall through to false.
                if (view != null && event != null) {
                    // A null view or event skips this kind, and when handlesKeyClicks is false
                    // every key returns false.
                    HostRecyclerView recyclerView = ((RecyclerViewHost) target).recyclerView;
                    if (recyclerView.handlesKeyClicks) {
                        if (!(keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                                || keyCode == KeyEvent.KEYCODE_ENTER
                                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                                || keyCode == KeyEvent.KEYCODE_BUTTON_X
                                || keyCode == KeyEvent.KEYCODE_BUTTON_Y)) {
                            break;
                        }
                        ((RecyclerItemHolder) recyclerView.getChildViewHolder(view)).getClass();
                        throw null;
                    }
                    break;
                }
        }
        return false;
    }
}

/*
 * Implements KeyEventComponent by passing each key event to the owner's superDispatchKeyEvent and
 * returning its result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyDispatchAdapter implements KeyEventComponent {
    public final KeyEventHost owner;

    public KeyDispatchAdapter(KeyEventHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return owner.superDispatchKeyEvent(event);
    }


}

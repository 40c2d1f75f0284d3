/*
 * Recolours a PIN field after each edit by comparing its full text with a reference value; only
 * afterTextChanged does any work, and the other two callbacks are empty.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.welvonor.vu.player.player.parent.dialogfragment.ParentControlDlgFragment;

/**
 * Colours a PIN field while it is typed: 0 the old PIN against the saved one, 1 the confirmation
 * against the new PIN; white when they match, red otherwise.
 */
public final class PasswordWatcher implements TextWatcher {
    public final ParentControlDlgFragment fragment;
    public final int kind;

    public PasswordWatcher(ParentControlDlgFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For the confirmation field, the new PIN is read at each of its edits, so a later change
        // to the new PIN does not recolour the confirmation until it is edited again. A null saved
        // PIN never equals the text, so the old-PIN field then stays red.
        String expected = kind == 0 ? fragment.savedPassword : fragment.etNewPass.getText().toString();
        (kind == 0 ? fragment.etPassword : fragment.etConfirmPass).setTextColor(s.toString().equals(expected) ? Color.WHITE : Color.RED);
    }
}

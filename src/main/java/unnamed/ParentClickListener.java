/*
 * Handles both buttons of the parental PIN dialog, checking the fragment's three text fields
 * against its saved PIN. The checks run in order and only the first failure is shown, as a short
 * toast in the fragment's own wording. On success, parent_password is written to the shared
 * preferences and the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.welvonor.vu.player.player.parent.dialogfragment.ParentControlDlgFragment;

/**
 * The buttons of the parental PIN dialog: 0 ok, 1 cancel. Ok stores the new PIN only when the old
 * one is right, the new one is not empty and the confirmation matches it.
 */
public final class ParentClickListener implements View.OnClickListener {
    public final ParentControlDlgFragment fragment;
    public final int kind;

    public ParentClickListener(ParentControlDlgFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 acts as ok.
        if (kind == 1) {
            fragment.dismiss();
            return;
        }
        String oldPin = fragment.etPassword.getText().toString();
        String newPin = fragment.etNewPass.getText().toString();
        String confirmPin = fragment.etConfirmPass.getText().toString();
        String message;
        if (!oldPin.equals(fragment.savedPassword)) {
            message = fragment.wordModels.getPin_incorrect();
        } else if (newPin.isEmpty()) {
            message = fragment.wordModels.getPut_pin_code();
        } else if (!newPin.equals(confirmPin)) {
            // Shows two labels from wordModels joined by a not-equal sign.
            message = fragment.wordModels.getConfirm_password() + " \u2260 " + fragment.wordModels.getNet_pass();
        } else {
            // apply writes in the background, so the dialog closes without waiting for storage.
            fragment.settingsHelper.preferences.edit().putString("parent_password", newPin).apply();
            fragment.dismiss();
            return;
        }
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}

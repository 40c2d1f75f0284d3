/*
 * Dispatches a click by kind to one of three targets, casting target to the type that kind
 * expects; any other kind does nothing. A target of the wrong type for its kind fails with a
 * ClassCastException at click time.
 */
package unnamed;

import android.view.View;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.LockDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.NoConnectionDlgFragment;

/**
 * Click handlers by kind. 4 is the ok button of the PIN dialog: an empty PIN asks for one, a
 * wrong one is reported, and the right one closes the dialog and tells the validator.
 */
public final class LockClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LockClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 13: {
                // The back button of XCCatchUpActivity leaves it the way the Back key does.
                XCCatchUpActivity activity = (XCCatchUpActivity) target;
                // The result must be set before finish, or the opening activity would not receive
                // it.
                activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("is_changed", ""));
                activity.finish();
                break;
            }
            case 8: {
                // Retry of the no-connection dialog: it closes and its callback, if any, retries.
                NoConnectionDlgFragment dialog = (NoConnectionDlgFragment) target;
                dialog.dismiss();
                if (dialog.callback != null) {
                    dialog.callback.onRetry();
                }
                break;
            }
            case 4: {
                LockDlgFragment fragment = (LockDlgFragment) target;
                // The PIN is compared exactly, with no trimming, so surrounding spaces make it
                // wrong.
                String pin = fragment.passwordField.getText().toString();
                if (pin.isEmpty()) {
                    fragment.validator.showPutPinCode();
                } else if (!pin.equals(fragment.password)) {
                    fragment.validator.showPinIncorrect();
                } else {
                    // Dismissing comes before onPinCorrect, so the dialog is gone before the
                    // validator acts.
                    fragment.dismiss();
                    fragment.validator.onPinCorrect();
                }
                break;
            }
        }
    }
}

/*
 * Activity result contract that delegates both the launch intent and the result parsing to the
 * stock StartActivityForResult contract.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts an activity for its result (kind 1).
 */
public final class ResultContract extends ActivityResultContract<Intent, ActivityResult> {
    /**
     * Stored only; neither method reads it, so every kind behaves the same.
     */
    public final int kind;
    private final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The result code and data come back unchanged inside an ActivityResult.
        return contract.parseResult(resultCode, intent);
    }
}

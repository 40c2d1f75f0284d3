package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;

/**
 * Receives a result. Kind 14 is an activity result for XCHomeActivity; without a kind the result
 * is not used.
 */
public class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback() {
        this(0, null);
    }

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 14) XCHomeActivity.callHandleActivityResult((XCHomeActivity) target, result);
    }

    public void onResult(Object result) {
    }
}

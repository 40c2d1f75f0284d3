package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;

/**
 * Brings the live screen back from the screens and dialogs it opens: the current channel plays
 * again, as the player was released before they opened.
 */
public final class ApiClient implements ActivityResultCallback {
    public final XCLiveActivity activity;

    public ApiClient(XCLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        if (activity.currentChannel != null) activity.selectChannel(activity.currentChannel);
    }
}

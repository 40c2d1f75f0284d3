/*
 * Answers the catch-up player's error dialog. Cancel sets retryCount to zero and plays streamUrl
 * again; ok releases the player, then finishes the activity. kind is stored but neither handler
 * reads it.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpPlayerActivity;

/**
 * The play-error dialog of the catch-up player: its second button tries the stream again with a
 * fresh retry budget, exit leaves the player.
 */
public final class ErrorRetryListener implements DialogListener {
    public final XCCatchUpPlayerActivity activity;
    public final int kind;

    public ErrorRetryListener(XCCatchUpPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancelClick() {
        activity.retryCount = 0;
        activity.playStream(activity.streamUrl);
    }

    @Override
    public void onOkClick() {
        // Released before finish, so playback stops before the activity goes away.
        activity.releasePlayer();
        activity.finish();
    }
}

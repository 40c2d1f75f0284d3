/*
 * Sends the cancel and ok buttons of three dialogs, chosen by kind, to the series playback
 * activity. For kind 0, cancel plays the next episode if one remains and ok finishes the activity.
 * Kind 1 restarts the current item from 0 on cancel, while ok dismisses resumeDialog and resumes
 * at resumePosition. Any other kind keeps playing with controls shown on cancel, and on ok
 * dismisses exitDialog, releases the player and finishes.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesPlayActivity;

public final class SeriesPlayDialogListener implements DialogListener, DialogCallback {
    public final int kind;
    public final XCSeriesPlayActivity activity;
    public SeriesPlayDialogListener(XCSeriesPlayActivity xCSeriesPlayActivity, int kind) {
        this.kind = kind;
        this.activity = xCSeriesPlayActivity;
    }

    @Override // unnamed.DialogCallback
    public final void onCancelClick() {
        XCSeriesPlayActivity xCSeriesPlayActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The size() - 1 bound keeps the new index inside the list: with 5 episodes, index
                // 3 becomes 4 and plays, index 4 does nothing. An empty list gives a bound of -1,
                // so nothing happens.
                if (xCSeriesPlayActivity.episodeIndex < xCSeriesPlayActivity.episodes.size() - 1) {
                    xCSeriesPlayActivity.episodeIndex++;
                    // The old player is released before playEpisode starts the new index.
                    xCSeriesPlayActivity.releasePlayer();
                    xCSeriesPlayActivity.playEpisode(xCSeriesPlayActivity.episodeIndex);
                    return;
                }
                return;
            case 1:
                xCSeriesPlayActivity.controlsLayout.setVisibility(View.VISIBLE);
                xCSeriesPlayActivity.startPlayback(xCSeriesPlayActivity.currentItem, 0L);
                // Any pending hide is removed before scheduleHideControls runs again.
                xCSeriesPlayActivity.handler.removeCallbacks(xCSeriesPlayActivity.hideControlsRunnable);
                xCSeriesPlayActivity.scheduleHideControls();
                xCSeriesPlayActivity.overlayView.setFocusable(false);
                xCSeriesPlayActivity.playerView.requestFocus();
                return;
            default:
                xCSeriesPlayActivity.handler.removeCallbacks(xCSeriesPlayActivity.hideControlsRunnable);
                xCSeriesPlayActivity.controlsLayout.setVisibility(View.VISIBLE);
                xCSeriesPlayActivity.scheduleHideControls();
                xCSeriesPlayActivity.playerView.requestFocus();
                return;
        }
    }

    @Override // unnamed.DialogCallback
    public final void onOkClick() {
        XCSeriesPlayActivity xCSeriesPlayActivity = this.activity;
        switch (this.kind) {
            case 0:
                xCSeriesPlayActivity.finish();
                return;
            case 1:
                DialogFragment dialogFragment = xCSeriesPlayActivity.resumeDialog;
                // Dismissed only while it exists and still holds a dialog, so a repeated ok call
                // skips this step.
                if (dialogFragment != null && dialogFragment.getDialog() != null) {
                    dialogFragment.dismiss();
                }
                xCSeriesPlayActivity.controlsLayout.setVisibility(View.VISIBLE);
                xCSeriesPlayActivity.overlayView.setFocusable(false);
                xCSeriesPlayActivity.playerView.requestFocus();
                // Starts at the stored resumePosition, where cancel for this kind starts at 0L.
                xCSeriesPlayActivity.startPlayback(xCSeriesPlayActivity.currentItem, xCSeriesPlayActivity.resumePosition);
                xCSeriesPlayActivity.handler.removeCallbacks(xCSeriesPlayActivity.hideControlsRunnable);
                xCSeriesPlayActivity.scheduleHideControls();
                return;
            default:
                xCSeriesPlayActivity.exitDialog.dismiss();
                // Order: the dialog closes, then the player is released, and only then does the
                // activity finish.
                xCSeriesPlayActivity.releasePlayer();
                xCSeriesPlayActivity.finish();
                return;
        }
    }
}

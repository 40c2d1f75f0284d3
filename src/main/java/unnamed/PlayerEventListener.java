/*
 * Reacts to a playback failure on the live screen by showing one error dialog whose buttons either
 * move to the next channel or close the screen. onPlayerError builds the dialog and sets this
 * object as its callback, so the same instance later gets onCancelClick or onOkClick. Both read
 * and change the activity's channel list and index, which they share with it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.PlayErrorDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

/**
 * A channel that fails to play on the live screen opens the play-error dialog: play next zaps to
 * the next channel, exit leaves the screen.
 */
public final class PlayerEventListener implements Player.Listener, DialogListener {
    public final XCLiveActivity activity;

    public PlayerEventListener(XCLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Any dialog still shown from an earlier error is removed first, so repeated errors never
        // stack two dialogs under the same tag.
        Fragment previous = fragmentManager.findFragmentByTag("fragment_error");
        if (previous != null) new TransactionRecord(fragmentManager).remove(previous).commit(true);
        PlayErrorDlgFragment dialog = new PlayErrorDlgFragment();
        dialog.title = activity.words.getPlay_back_error();
        dialog.description = activity.words.getPlay_back_error_description();
        // With no list or a single channel there is no other channel to move to, so the play-next
        // button is hidden.
        dialog.playNextHidden = activity.channels == null || activity.channels.size() < 2;
        dialog.playerCallback = this;
        dialog.show(fragmentManager, "fragment_error");
    }

    @Override
    public void onCancelClick() {
        XCLiveActivity a = activity;
        // Wraps to index 0 after the last channel: with 5 channels, index 4 becomes 0 and index 2
        // becomes 3.
        a.channelIndex = a.channelIndex < a.channels.size() - 1 ? a.channelIndex + 1 : 0;
        // Hands the new index and its channel to LockCallback with kind 1 and calls its
        // onPinCorrect.
        new LockCallback(a, 1, a.channelIndex, (EPGChannel) a.channels.get(a.channelIndex)).onPinCorrect();
    }

    @Override
    public void onOkClick() {
        // The player is released before finish so playback stops before the activity goes away.
        activity.releasePlayer();
        activity.finish();
    }
}

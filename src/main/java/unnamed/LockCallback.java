/*
 * Acts on the PIN dialog's outcome for one live channel. An empty or wrong PIN shows a short toast
 * in the current language. A correct one updates the activity's public state so the channel at
 * position plays and is shown as selected.
 */
package unnamed;

import android.widget.Toast;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

/**
 * The PIN dialog of a locked channel on the live screen. With the right PIN (mode 1) the channel
 * at position plays as if it had been chosen.
 */
public final class LockCallback implements PasswordValidator {
    public final XCLiveActivity activity;
    public final int mode;
    public final int position;
    public final EPGChannel channel;

    public LockCallback(XCLiveActivity activity, int mode, int position, EPGChannel channel) {
        this.activity = activity;
        this.mode = mode;
        this.position = position;
        this.channel = channel;
    }

    @Override
    public void showPinIncorrect() {
        Toast.makeText(activity, activity.words.getPin_incorrect(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPutPinCode() {
        Toast.makeText(activity, activity.words.getPut_pin_code(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPinCorrect() {
        XCLiveActivity a = activity;
        // The index is stored before selectChannel switches the channel.
        a.channelIndex = position;
        a.selectChannel(channel);
        // Non-Xtream sources get a null catch-up list. Xtream sources drop any queued EPG load and
        // schedule one for a.streamId, which is read after selectChannel, so a pending load for
        // the previous channel does not run.
        if (a.isNonXtream) {
            a.setCatchUpList(null);
        } else {
            a.handler.removeCallbacks(a.epgRunnable);
            a.scheduleEpgLoad(a.streamId);
        }
        a.nameText.setText(a.channelName);
        a.showChannelInfo(position);
        a.channelList.setSelectedPosition(position);
    }
}

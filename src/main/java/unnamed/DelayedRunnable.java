/*
 * Each run counts one tick down and reposts this same instance a second later until the counter
 * reaches zero, then acts once. The counters live on XCLiveActivity, so resetting numberInputState
 * or hideCountdown there while a post is pending extends the wait without a new post.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.profileinstaller.ProfileInstaller;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

/**
 * A countdown of the live screen, one step a second on its handler. Kind 0 waits for more channel
 * digits and then plays the channel at the typed number in the current list; kind 1 hides the
 * info banner and catch-up controls. With a plain Context, the profile installer writes its
 * profile.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other target must be a Context, or the cast throws ClassCastException.
        if (!(target instanceof XCLiveActivity)) {
            ProfileInstaller.writeProfile((Context) target);
            return;
        }
        XCLiveActivity a = (XCLiveActivity) target;
        if (kind == 0) {
            if (a.numberInputState > 0) {
                a.numberInputState--;
                a.handler.postDelayed(this, 1000L);
                return;
            }
            // Read before the reset below clears typedChannelNumber.
            int number = a.typedChannelNumber;
            a.channelNumberText.setText("");
            a.channelNumberText.setVisibility(View.GONE);
            a.typedDigits = "";
            a.typedChannelNumber = 0;
            // The typed number is used directly as a list index, so 3 selects the fourth channel;
            // a number at or past the size is dropped after the input clears.
            if (a.channels != null && number < a.channels.size()) {
                a.channelIndex = number;
                a.selectChannel((EPGChannel) a.channels.get(number));
                // Non-Xtream sources skip the EPG load for the new stream.
                if (!a.isNonXtream) a.scheduleEpgLoad(a.streamId);
                a.nameText.setText(a.channelName);
                a.showChannelInfo(number);
                a.channelList.setSelectedPosition(number);
            }
        } else {
            if (a.hideCountdown > 0) {
                a.hideCountdown--;
                a.handler.postDelayed(this, 1000L);
                return;
            }
            a.controlLayout.setVisibility(View.GONE);
            a.catchUpControl.setVisibility(View.GONE);
        }
    }
}

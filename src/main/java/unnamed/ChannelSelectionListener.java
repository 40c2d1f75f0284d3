/*
 * Handles focus and click events from ChannelAdapter for XCLiveActivity, reading and writing the
 * activity's channel state directly.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

/**
 * The channel list of the live screen. Focus marks the row the favourite button acts on; a click
 * plays the channel (a locked one asks the PIN first), and a click on the playing channel goes
 * full screen.
 */
public final class ChannelSelectionListener implements Callbacks {
    public final XCLiveActivity activity;

    public ChannelSelectionListener(XCLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object onResult(Object item, Object position, Object clicked) {
        XCLiveActivity a = activity;
        EPGChannel channel = (EPGChannel) item;
        int pos = (Integer) position;
        // Set on clicks as well as focus, so the last row touched always wins.
        a.channelFavPos = pos;
        if (!(Boolean) clicked) return null;
        // The same channel number while a player exists means the user clicked what is already
        // playing.
        if (a.currentChannel != null && channel.getNum() == a.currentChannel.getNum() && a.player != null) {
            a.fullScreen = true;
            a.refreshLayout();
            return null;
        }
        // The old highlight index is kept so both the old and new rows redraw; a negative value
        // means no row was highlighted.
        int previous = a.channelAdapter.selectedPos;
        a.channelIndex = a.channelAdapter.selectedPos = pos;
        if (previous >= 0) a.channelAdapter.notifyItemChanged(previous);
        a.channelAdapter.notifyItemChanged(pos);
        // The adult check runs only in the all-channels list, whose id is compared
        // case-insensitively to all_id; on a match, playback waits for the lock dialog.
        if (((CategoryModel) a.categories.get(a.categoryIndex)).getId().equalsIgnoreCase("all_id")
                && a.isAdultCategory(channel.getCategory_id(), channel.getCategory_name())) {
            a.showChannelLock(channel, pos, 1);
            return null;
        }
        // Otherwise the PIN step is skipped by calling the success path of the lock callback
        // directly.
        new LockCallback(a, 1, pos, channel).onPinCorrect();
        return null;
    }
}

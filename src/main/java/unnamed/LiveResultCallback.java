/*
 * Receives the result when a screen or dialog started by the live activity returns, and writes
 * into the activity's public fields directly. If the result holds a category_pos of zero or more,
 * it switches category, reloads that category's channels and plays the chosen channel through
 * LockCallback's correct-PIN path. Otherwise it replays the current channel, if there is one.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

/**
 * Brings the live screen back from the screens and dialogs it opens: the current channel plays
 * again, as the player was released before they opened. A channel picked in the search screen
 * comes back with its category and position, and that channel plays as a row click plays it.
 */
public final class LiveResultCallback implements ActivityResultCallback {
    public final XCLiveActivity activity;

    public LiveResultCallback(XCLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        Intent data = ((ActivityResult) result).getData();
        // A missing extra reads as -1, so only a result that carries a category position takes
        // this branch.
        if (data != null && data.getIntExtra("category_pos", -1) >= 0) {
            XCLiveActivity a = activity;
            // Keeps the screen's index and the adapter's highlight in step; the notify then
            // recolors the rows.
            a.categoryIndex = a.categoryAdapter.selectedIndex = data.getIntExtra("category_pos", 0);
            a.categoryAdapter.notifyDataSetChanged();
            a.channels = RealmRepository.getInstance().queryChannels((CategoryModel) a.categories.get(a.categoryIndex), "", a.isNonXtream);
            // For example, categoryIndex 2 named News gives "3 • Group : News", a one-based label.
            a.defaultGroup = (a.categoryIndex + 1) + " \u2022 Group : " + ((CategoryModel) a.categories.get(a.categoryIndex)).getName();
            // A missing channel_pos selects channel 0.
            a.channelIndex = a.channelFavPos = data.getIntExtra("channel_pos", 0);
            a.channelAdapter.setData(a.channelIndex, a.channels);
            // Calling onPinCorrect directly skips the PIN dialog and reuses its play steps.
            new LockCallback(a, 1, a.channelIndex, (EPGChannel) a.channels.get(a.channelIndex)).onPinCorrect();
            return;
        }
        if (activity.currentChannel != null) activity.selectChannel(activity.currentChannel);
    }
}

/*
 * Handles a channel pick passed through QuadFunction for one of two owners chosen by kind: 0
 * treats target as a catch-up category screen, any other value as a live search dialog. Both
 * branches first store the position on the owner and act further only when the confirmed argument
 * is true. On the catch-up screen a confirmed pick opens the detail screen for the channel's
 * stream id. In the search dialog it re-tunes the live activity reached through resultListener and
 * then dismisses the dialog. The fourth argument is never read, and the result is always
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpCategoryActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpDetailActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.XCLiveSearchDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import java.util.ArrayList;

public final class EpgChannelCallback implements QuadFunction {
    /**
     * Chooses the branch in invoke; target must be of the matching type, or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public EpgChannelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object item, Integer position, Object confirmed, Object flag) {
        EPGChannel channel = (EPGChannel) item;
        // Unboxed by the if tests below, so a null confirmed argument throws NullPointerException.
        Boolean isConfirmed = (Boolean) confirmed;
        int index = position.intValue();
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                XCCatchUpCategoryActivity xCCatchUpCategoryActivity = (XCCatchUpCategoryActivity) owner;
                // Stored even on unconfirmed calls, so moving through results updates the position
                // without navigating.
                xCCatchUpCategoryActivity.searchPosition = index;
                if (isConfirmed) {
                    Intent intent = new Intent(xCCatchUpCategoryActivity, XCCatchUpDetailActivity.class);
                    // parseInt throws NumberFormatException when the stream id is not a decimal
                    // integer, and no activity is started.
                    intent.putExtra("stream_id", Integer.parseInt(channel.getStream_id()));
                    xCCatchUpCategoryActivity.startActivity(intent);
                }
                break;
            default:
                XCLiveSearchDlgFragment xCLiveSearchDlgFragment = (XCLiveSearchDlgFragment) owner;
                xCLiveSearchDlgFragment.selectedIndex = index;
                if (isConfirmed) {
                    LiveResultCallback resultListener = xCLiveSearchDlgFragment.resultListener;
                    if (resultListener != null) {
                        XCLiveActivity xCLiveActivity = resultListener.activity;
                        // The current player is released before the channel list is rebuilt and a
                        // new channel is selected.
                        xCLiveActivity.releasePlayer();
                        // Text in the search field means channels may be filtered. It is reloaded
                        // for the current category with an empty query and the field is cleared,
                        // so the index found below refers to the full list.
                        if (!xCLiveActivity.channelSearchField.getText().toString().isEmpty()) {
                            xCLiveActivity.channels = RealmRepository.getInstance().queryChannels((CategoryModel) xCLiveActivity.categories.get(xCLiveActivity.categoryIndex), "", xCLiveActivity.isNonXtream);
                            xCLiveActivity.channelSearchField.setText("");
                        }
                        // A linear, case-insensitive name match on a copy picks the first equal
                        // name, or falls back to 0 when none matches; e.g. [News, Sport] and a
                        // pick named "sport" give 1.
                        ArrayList arrayList = new ArrayList(xCLiveActivity.channels);
                        int i = 0;
                        while (true) {
                            if (i >= arrayList.size()) {
                                i = 0;
                                break;
                            } else if (((EPGChannel) arrayList.get(i)).getName().equalsIgnoreCase(channel.getName())) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        xCLiveActivity.channelIndex = i;
                        xCLiveActivity.channelList.setSelectedPosition(i);
                        xCLiveActivity.selectChannel(channel);

                        // With isNonXtream set, the catch-up list is set to null instead of
                        // calling fetchShortEpg for streamId.
                        if (xCLiveActivity.isNonXtream) {
                            xCLiveActivity.setCatchUpList(null);
                        } else {
                            xCLiveActivity.fetchShortEpg(xCLiveActivity.streamId);
                        }
                        xCLiveActivity.showChannelInfo(xCLiveActivity.channelIndex);
                        xCLiveActivity.updateFavoriteState(xCLiveActivity.currentChannel.isIs_favorite());
                        xCLiveActivity.controlLayout.setVisibility(View.VISIBLE);
                        // Any pending hideRunnable is removed before restartHideTimer, so an
                        // earlier schedule does not hide the controls just shown.
                        xCLiveActivity.handler.removeCallbacks(xCLiveActivity.hideRunnable);
                        xCLiveActivity.restartHideTimer();
                    }
                    // Runs on every confirmed pick, even when no resultListener is set.
                    xCLiveSearchDlgFragment.dismiss();
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}

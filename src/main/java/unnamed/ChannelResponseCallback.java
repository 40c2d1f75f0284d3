/*
 * Handles the reply to one paged Stalker channel request. It converts each returned channel into
 * an EPGChannel and hands the whole page to one Realm transaction. It then asks the activity for
 * the next page or, after the last page, calls getStalkerVodGenre. Failures retry the same page
 * until the activity's retry counter reaches three. No follow-up request is made once the activity
 * reports it is finished.
 */
package unnamed;

import com.welvonor.vu.player.player.parent.apps.BaseActivity;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.stalker.model.Channel;
import com.welvonor.vu.player.player.stalker.model.ChannelResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class ChannelResponseCallback implements retrofit2.Callback {
    /**
     * Page this callback handles; it is compared with the computed page count to decide whether
     * the chain continues.
     */
    public final int page;
    public final BaseActivity activity;
    public final String genreId;
    public final String categoryId;

    public ChannelResponseCallback(BaseActivity baseActivity, int page, String genreId, String categoryId) {
        this.activity = baseActivity;
        this.page = page;
        this.genreId = genreId;
        this.categoryId = categoryId;
    }

    @Override
    public final void onResponse(Call channelCall, Response channelResponse) {
        BaseActivity baseActivity = this.activity;
        baseActivity.dismissLoading(baseActivity);
        // An absent or empty body, or a zero total, stops here. Loading is already dismissed, but
        // no further page or genre request is made.
        if (channelResponse.body() == null || ((ChannelResponse) channelResponse.body()).toString().isEmpty() || ((ChannelResponse) channelResponse.body()).getChannelData() == null || ((ChannelResponse) channelResponse.body()).getChannelData().getTotal_items() == 0) {
            return;
        }
        baseActivity.total_items = ((ChannelResponse) channelResponse.body()).getChannelData().getTotal_items();
        // Pages hold 14 items, rounded up: 30 items gives 30 / 14 = 2 with remainder 2, so 3
        // pages.
        int remainder = baseActivity.total_items % 14;
        int pageCount = baseActivity.total_items / 14;
        if (remainder != 0) {
            pageCount++;
        }
        List<Channel> channelData = ((ChannelResponse) channelResponse.body()).getChannelData().getData();
        ArrayList arrayList = new ArrayList();
        for (Channel channel : channelData) {
            EPGChannel epgChannel = new EPGChannel();
            // A null, empty or non-numeric channel number leaves the number 0.
            try {
                epgChannel.setNum(Integer.parseInt(channel.getNumber()));
            } catch (NumberFormatException e) {
            }
            epgChannel.setName(channel.getName());
            epgChannel.setCmd(channel.getCmd());
            epgChannel.setStream_id(channel.getId());
            epgChannel.setStream_icon(channel.getLogo());
            epgChannel.setEpg_channel_id(channel.getXmltv_id());
            epgChannel.setCategory_id(channel.getTv_genre_id());
            epgChannel.setCategory_name(baseActivity.liveGenreName(channel.getTv_genre_id()));
            epgChannel.setTv_archive(channel.getArchive());
            arrayList.add(epgChannel);
        }
        // Every channel of this page goes to Realm in one transaction before any follow-up request
        // is issued.
        baseActivity.realm.executeTransaction(new ChannelSaveTransaction(2, arrayList));
        // A page equal to the page count ends the channel chain and switches to the genre request;
        // any other page fetches page + 1.
        if (pageCount == this.page) {
            if (baseActivity.isFinished(baseActivity)) {
                return;
            }
            baseActivity.getStalkerVodGenre(this.genreId);
            return;
        }
        if (baseActivity.isFinished(baseActivity)) {
            return;
        }
        baseActivity.getStalkerAdultChannel(this.genreId, this.categoryId, this.page + 1);
    }

    @Override
    public final void onFailure(Call channelCall, Throwable channelException) {
        BaseActivity baseActivity = this.activity;
        if (baseActivity.isFinished(baseActivity)) {
            return;
        }
        // After three counted failures the chain stops fetching channels and moves on. The counter
        // lives on the activity, and this class only increments it.
        if (baseActivity.retryCount(baseActivity) >= 3) {
            baseActivity.dismissLoading(baseActivity);
            baseActivity.getStalkerVodGenre(this.genreId);
        } else {
            baseActivity.incrementRetryCount(baseActivity);
            // Retries the same page, not the next one.
            baseActivity.getStalkerAdultChannel(this.genreId, this.categoryId, this.page);
        }
    }
}

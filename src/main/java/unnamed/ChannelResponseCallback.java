package unnamed;

import com.welvonor.vu.player.player.parent.apps.BaseActivity;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.stalker.model.Channel;
import com.welvonor.vu.player.player.stalker.model.ChannelResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles one page of a channel listing, saves it, then requests the next page or moves on to the
 * VOD genres.
 */
public final class ChannelResponseCallback implements retrofit2.Callback {
    public final int page;
    public final BaseActivity activity;
    public final String genreId;
    public final String categoryId;

    public ChannelResponseCallback(BaseActivity baseActivity, int i, String str, String str2) {
        this.activity = baseActivity;
        this.page = i;
        this.genreId = str;
        this.categoryId = str2;
    }

    @Override
    public final void onResponse(Call channelCall, Response channelResponse) {
        BaseActivity BaseActivity = this.activity;
        BaseActivity.dismissLoading(BaseActivity);
        // A null body, an empty toString, missing channel data or zero total items ends the chain
        // silently, after loading is dismissed.
        if (channelResponse.body() == null || ((ChannelResponse) channelResponse.body()).toString().isEmpty() || ((ChannelResponse) channelResponse.body()).getChannelData() == null || ((ChannelResponse) channelResponse.body()).getChannelData().getTotal_items() == 0) {
            return;
        }
        BaseActivity.total_items = ((ChannelResponse) channelResponse.body()).getChannelData().getTotal_items();
        // The page count is total_items rounded up to pages of 14. For example, 30 items gives 2
        // full pages plus a remainder of 2, so 3 pages.
        int data = BaseActivity.total_items % 14;
        int data2 = BaseActivity.total_items / 14;
        if (data != 0) {
            data2++;
        }
        List<Channel> channelData = ((ChannelResponse) channelResponse.body()).getChannelData().getData();
        ArrayList arrayList = new ArrayList();
        for (Channel splittedPeriod : channelData) {
            EPGChannel splittedStartTime = new EPGChannel();
            // A null, empty or non-numeric channel number leaves the number 0.
            try {
                splittedStartTime.setNum(Integer.parseInt(splittedPeriod.getNumber()));
            } catch (NumberFormatException e) {
            }
            splittedStartTime.setName(splittedPeriod.getName());
            splittedStartTime.setCmd(splittedPeriod.getCmd());
            splittedStartTime.setStream_id(splittedPeriod.getId());
            splittedStartTime.setStream_icon(splittedPeriod.getLogo());
            splittedStartTime.setEpg_channel_id(splittedPeriod.getXmltv_id());
            splittedStartTime.setCategory_id(splittedPeriod.getTv_genre_id());
            splittedStartTime.setCategory_name(BaseActivity.liveGenreName(splittedPeriod.getTv_genre_id()));
            splittedStartTime.setTv_archive(splittedPeriod.getArchive());
            arrayList.add(splittedStartTime);
        }
        // The whole page is written in one transaction before the next request goes out.
        BaseActivity.realm.executeTransaction(new ChannelSaveTransaction(2, arrayList));
        int i = this.page;
        String str = this.genreId;
        // Pages are counted from 1 here: with 3 pages, page 3 is the last one and leads on to the
        // VOD genres.
        if (data2 == i) {
            if (BaseActivity.isFinished(BaseActivity)) {
                return;
            }
            BaseActivity.getStalkerVodGenre(str);
            return;
        }
        if (BaseActivity.isFinished(BaseActivity)) {
            return;
        }
        BaseActivity.getStalkerAdultChannel(str, this.categoryId, i + 1);
    }

    @Override
    public final void onFailure(Call channelCall, Throwable channelException) {
        BaseActivity BaseActivity = this.activity;
        if (BaseActivity.isFinished(BaseActivity)) {
            return;
        }
        if (BaseActivity.retryCount(BaseActivity) >= 3) {
            BaseActivity.dismissLoading(BaseActivity);
            BaseActivity.getStalkerVodGenre(this.genreId);
        } else {
            BaseActivity.incrementRetryCount(BaseActivity);
            BaseActivity.getStalkerAdultChannel(this.genreId, this.categoryId, this.page);
        }
    }
}

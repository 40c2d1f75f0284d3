/*
 * Collects a portal channel's catch-up programmes through chained asynchronous requests and then
 * hands them to the catch-up screen. load fetches the EPG week and keeps the dates up to today.
 * page then walks day by day and page by page, each response starting the next request, so only
 * one request is in flight at a time. days, programmes and dayCount are shared across these
 * callbacks, and the final list reaches TaggedWrapper kind 29 as a successful response. Failures
 * never stop the chain; they skip ahead to the next step.
 */
package unnamed;

import android.util.Base64;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpDetailActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpgResponse;
import com.welvonor.vu.player.player.stalker.model.EPGDateModel;
import com.welvonor.vu.player.player.stalker.model.EPGDateResponse;
import com.welvonor.vu.player.player.stalker.model.StalkerEpgData;
import com.welvonor.vu.player.player.stalker.model.StalkerEpgModel;
import com.welvonor.vu.player.player.stalker.model.StalkerEpgResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The catch-up days of a portal channel on XCCatchUpDetailActivity: the days of the portal's EPG
 * week up to today (epg get_week), then each day's programmes page by page (epg
 * get_simple_data_table), handed to the day tabs of TaggedWrapper kind 29 as its answer. Each
 * programme keeps the archive cmd of its real_id, which the portal makes a link of when played.
 */
public final class PortalCatchUp {
    public final XCCatchUpDetailActivity activity;
    public final DeviceHelper settings;
    /**
     * Dates in the portal's f_mysql form, in the order the portal lists them, ending at the entry
     * marked today.
     */
    public final List<String> days = new ArrayList<>();
    /**
     * Every programme of every day, appended in request order; this list itself becomes the
     * answer.
     */
    public final List<CatchUpEpg> programmes = new ArrayList<>();
    /**
     * Programmes received so far for the day being paged, compared with total_items to know when
     * that day is done.
     */
    public int dayCount;

    public PortalCatchUp(XCCatchUpDetailActivity activity) {
        this.activity = activity;
        this.settings = activity.userSession;
    }

    public void load() {
        PortalLink.api(settings).get_epg_date(PortalLink.auth(settings), PortalLink.referer(settings), PortalLink.cookie(settings)).enqueue(new Callback<EPGDateResponse>() {
            @Override
            public void onResponse(Call<EPGDateResponse> call, Response<EPGDateResponse> response) {
                List<EPGDateModel> week = response.body() == null ? null : response.body().getJs();
                // The check looks at the previous entry, so the today entry itself is added and
                // the loop stops right after it. With seven entries where the fourth is today,
                // days gets the first four. No today mark keeps all entries, and a null week keeps
                // none.
                for (int i = 0; week != null && i < week.size() && (i == 0 || week.get(i - 1).getToday() != 1); i++) {
                    days.add(week.get(i).getF_mysql());
                }
                // Paging starts even with no days; page then shows an empty list at once.
                page(0, 1);
            }

            @Override
            public void onFailure(Call<EPGDateResponse> call, Throwable t) {
                // A failed week request leaves days empty, so the screen still gets an empty
                // answer.
                page(0, 1);
            }
        });
    }

    /**
     * Page p (from 1) of day d; after the last page of the last day the tabs are shown.
     */
    public void page(int d, int p) {
        // Past the last day the collected programmes are wrapped in a response and given to the
        // kind-29 handler, which ends the chain.
        if (d >= days.size()) {
            CatchUpEpgResponse answer = new CatchUpEpgResponse();
            answer.setEpg_listings(programmes);
            new TaggedWrapper(29, activity).onResponse(null, Response.success(answer));
            return;
        }
        // A new day starts its count from zero.
        if (p == 1) dayCount = 0;
        PortalLink.api(settings).get_catch_epg(activity.streamId, days.get(d), p, PortalLink.auth(settings), PortalLink.referer(settings), PortalLink.cookie(settings))
                .enqueue(new Callback<StalkerEpgResponse>() {
                    @Override
                    public void onResponse(Call<StalkerEpgResponse> call, Response<StalkerEpgResponse> response) {
                        StalkerEpgData data = response.body() == null ? null : response.body().getStalkerEpgData();
                        // A missing body or list counts as an empty page.
                        List<StalkerEpgModel> list = data == null || data.getData() == null ? new ArrayList<>() : data.getData();
                        for (StalkerEpgModel model : list) programmes.add(programme(model));
                        dayCount += list.size();
                        // Another page of the same day is fetched only while this page had entries
                        // and fewer than total_items have come. With total_items 25 and 10 per
                        // page, the counts go 10, 20, then 25, and the next call is day d+1, page
                        // 1.
                        boolean more = !list.isEmpty() && dayCount < data.getTotal_items();
                        page(more ? d : d + 1, more ? p + 1 : 1);
                    }

                    @Override
                    public void onFailure(Call<StalkerEpgResponse> call, Throwable t) {
                        // A failed page skips the rest of this day but keeps what was already
                        // collected.
                        page(d + 1, 1);
                    }
                });
    }

    /**
     * A portal programme as the catch-up lists show it (title in Base64, now_playing for the one
     * on air), with the archive cmd of its real_id.
     */
    public static CatchUpEpg programme(StalkerEpgModel model) {
        CatchUpEpg epg = new CatchUpEpg();
        // Current time in whole seconds, the unit used when comparing it with the start and stop
        // timestamps.
        long now = System.currentTimeMillis() / 1000;
        // String.valueOf turns a null name into the text null instead of throwing. NO_WRAP keeps
        // the UTF-8 Base64 on one line.
        epg.setTitle(Base64.encodeToString(String.valueOf(model.getName()).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        epg.setStart(model.getTime());
        epg.setEnd(model.getTime_to());
        epg.setStart_timestamp(model.getStart_timestamp());
        epg.setStop_timestamp(model.getStop_timestamp());
        // On air means start <= now < stop, so a programme ending exactly now is not marked.
        epg.setNow_playing(model.getStart_timestamp() <= now && now < model.getStop_timestamp() ? 1 : 0);
        epg.setHas_archive(model.getMark_archive());
        // For real_id 123 this gives the cmd "auto /media/123.mpg".
        epg.setCmd("auto /media/" + model.getReal_id() + ".mpg");
        return epg;
    }
}

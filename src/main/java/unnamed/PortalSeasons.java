/*
 * Loads a portal series' seasons one page at a time and turns them into the Season and
 * EpisodeModel lists the series screen already shows. load sends the request for the current page
 * with this object as the callback. onResponse converts the entries, then either increments page
 * and calls load again or hands everything to SeriesInfoCallback.show. seasons, page and fetched
 * persist across the chained calls, so one instance serves one pass over one series. A failure
 * shows whatever was gathered so far.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.EpisodeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.Season;
import com.welvonor.vu.player.player.stalker.model.SeasonData;
import com.welvonor.vu.player.player.stalker.model.SeasonResponse;
import com.welvonor.vu.player.player.stalker.model.SeasonStalker;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The seasons of a portal series for XCSeriesInfoActivity (get_season_models, page by page): one
 * season per entry, one episode per number in its "series", each keeping the season's cmd and
 * its number for the link. After the last page they are shown as SeriesInfoCallback shows XC's.
 */
public final class PortalSeasons implements Callback<SeasonResponse> {
    public final XCSeriesInfoActivity activity;
    public final ArrayList<Season> seasons = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    public int page = 1;
    /**
     * Entries received over all pages, compared with total_items.
     */
    public int fetched;

    public PortalSeasons(XCSeriesInfoActivity activity) {
        this.activity = activity;
    }

    public void load() {
        DeviceHelper settings = activity.settings;
        PortalLink.api(settings).get_season_models(activity.series.getSeries_id(), activity.series.getCategory_id(), page, PortalLink.auth(settings),
                PortalLink.referer(settings), PortalLink.cookie(settings)).enqueue(this);
    }

    @Override
    public void onResponse(Call<SeasonResponse> call, Response<SeasonResponse> response) {
        SeasonData data = response.body() == null ? null : response.body().getSeasonData();
        int count = 0;
        if (data != null && data.getData() != null) {
            for (SeasonStalker item : data.getData()) {
                count++;
                // Counted even when the entry yields no season, so entries with no episodes still
                // move the paging forward.
                fetched++;
                ArrayList<EpisodeModel> episodes = new ArrayList<>();
                // Each number becomes one episode: a season named S1 with series [1, 2] gives "S1
                // - 1" and "S1 - 2", with stream ids "1" and "2", both carrying the season's cmd.
                if (item.getSeries() != null) for (Integer number : item.getSeries()) {
                    EpisodeModel episode = new EpisodeModel();
                    episode.setSeries_name(activity.seriesName);
                    episode.setSeason_name(item.getName());
                    episode.setName(item.getName() + " - " + number);
                    episode.setStream_id(String.valueOf(number));
                    episode.setCmd(item.getCmd());
                    episodes.add(episode);
                }
                // Seasons without episodes are left out.
                if (!episodes.isEmpty()) {
                    Season season = new Season();
                    season.setName(item.getName());
                    season.setEpisodeModels(episodes);
                    seasons.add(season);
                }
            }
        }
        // Another page is requested only when this one had entries and the total isn't reached
        // yet; an empty page or missing body ends the paging. With total_items 30 and 14 per page,
        // the counts go 14, 28, then 30 and the list is shown.
        if (count > 0 && fetched < data.getTotal_items()) {
            page++;
            load();
            return;
        }
        SeriesInfoCallback.show(activity, seasons);
    }

    @Override
    public void onFailure(Call<SeasonResponse> call, Throwable t) {
        // Seasons from pages already received are still shown.
        SeriesInfoCallback.show(activity, seasons);
    }
}

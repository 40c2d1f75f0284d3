/*
 * A Retrofit callback that turns the series info reply into Season objects and passes them to
 * show. show updates the activity's fields, both adapters and both grids. show is public and
 * static, so any caller that already has a season list can reuse it without a network reply.
 */
package unnamed;

import com.google.gson.Gson;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.Episode;
import com.welvonor.vu.player.player.mod.p006xc.model.EpisodeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.InfoSerie;
import com.welvonor.vu.player.player.mod.p006xc.model.Season;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of get_series_info for XCSeriesInfoActivity: one season per key of "episodes", in the
 * server's order, then the saved season and episode are restored as for M3U series.
 */
public final class SeriesInfoCallback implements Callback<InfoSerie> {
    public final XCSeriesInfoActivity activity;

    public SeriesInfoCallback(XCSeriesInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<InfoSerie> call, Response<InfoSerie> response) {
        XCSeriesInfoActivity a = this.activity;
        InfoSerie info = response.body();
        // This also returns for a non-2xx reply, because Retrofit gives a null body in that case.
        if (info == null || info.getEpisodes() == null) {
            return;
        }
        // The info part is serialised back to JSON, so loadBackdrop receives a string rather than
        // the model.
        a.loadBackdrop(new Gson().toJson(info.getInfo()));
        ArrayList<Season> seasons = new ArrayList<>();
        // Each key names a season. For example, key 2 with three episodes gives a Season named
        // "Season 2" that holds three EpisodeModel rows.
        for (Map.Entry<String, List<Episode>> entry : info.getEpisodes().entrySet()) {
            List<EpisodeModel> episodes = new ArrayList<>();
            for (Episode episode : entry.getValue()) {
                EpisodeModel model = new EpisodeModel();
                model.setSeries_name(a.seriesName);
                model.setSeason_name("Season " + entry.getKey());
                model.setName(episode.getTitle());
                model.setStream_id(episode.getId());
                model.setContainer_extension(episode.getContainer_extension());
                model.setUrl(episode.getUrl());
                episodes.add(model);
            }
            // A key with an empty list adds no season, so saved season positions count only the
            // seasons that have episodes.
            if (!episodes.isEmpty()) {
                Season season = new Season();
                season.setName("Season " + entry.getKey());
                season.setEpisodeModels(episodes);
                seasons.add(season);
            }
        }
        show(a, seasons);
    }

    /**
     * Shows the seasons on the screen, at the saved season and episode.
     */
    public static void show(XCSeriesInfoActivity a, ArrayList<Season> seasons) {
        a.seasons = seasons;
        // An empty list still replaces a.seasons, but the adapters keep showing their previous
        // rows.
        if (seasons.isEmpty()) {
            return;
        }
        // A saved season or episode past the end resets to 0.
        a.savedSeasonPos = a.series.getSeason_pos() > seasons.size() - 1 ? 0 : a.series.getSeason_pos();
        a.seasonAdapter.items = seasons;
        a.seasonAdapter.notifyDataSetChanged();
        // The episodes are read after the clamp, so get stays in range even for a large saved
        // index.
        a.episodes = seasons.get(a.savedSeasonPos).getEpisodeModels();
        a.episodeAdapter.setEpisodes(seasons.get(a.savedSeasonPos).getName(), a.episodes);
        // The same clamp is applied to episodes, measured against the chosen season's episode
        // count.
        a.savedEpisodePos = a.series.getEpisode_pos() > a.episodes.size() - 1 ? 0 : a.series.getEpisode_pos();
        a.episodeGrid.scrollToPosition(a.savedEpisodePos);
        // The adapter highlight and the grid selection both use the same clamped season, so they
        // agree.
        a.seasonAdapter.setSelectedPosition(a.savedSeasonPos);
        a.seasonGrid.setSelectedPosition(a.savedSeasonPos);
    }

    @Override
    public final void onFailure(Call<InfoSerie> call, Throwable t) {
    }
}

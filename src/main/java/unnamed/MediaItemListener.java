/*
 * Applies focus and click events from the season and episode rows of the series info screen to the
 * activity's selection state. A season event moves seasonIndex, and a click also loads that
 * season's episodes and resets episodeIndex. An episode event moves episodeIndex, and a click
 * starts playback: in the app with the whole list and the position, or through the chosen external
 * player after saving the episode as recent.
 */
package unnamed;

import android.content.Intent;

import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesPlayActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.EpisodeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.Season;

import java.util.ArrayList;

/**
 * Rows of XCSeriesInfoActivity: kind 0 the seasons, 1 the episodes. Focus records the position; a
 * clicked season shows its episodes, a clicked episode plays in XCSeriesPlayActivity, or in the
 * external player chosen in the settings (with an install offer when it is missing).
 */
public final class MediaItemListener implements Callbacks {
    public final XCSeriesInfoActivity activity;
    public final int kind;

    public MediaItemListener(XCSeriesInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object onResult(Object item, Object position, Object clicked) {
        XCSeriesInfoActivity a = this.activity;
        // position and clicked arrive boxed; values of any other type throw ClassCastException.
        int pos = (Integer) position;
        if (kind == 0) {
            a.seasonIndex = pos;
            if ((Boolean) clicked) {
                Season season = (Season) item;
                // Only a click sets savedSeasonPos, which playback later sends as season_pos;
                // focus alone leaves it unchanged.
                a.savedSeasonPos = pos;
                a.episodes = season.getEpisodeModels();
                // The new season starts at its first episode, so a stale index from the previous
                // season does not carry over.
                a.episodeIndex = 0;
                a.episodeAdapter.setEpisodes(season.getName(), a.episodes);
            }
            return null;
        }
        a.episodeIndex = pos;
        if (!(Boolean) clicked) {
            return null;
        }
        int player = a.settings.getExternalPlayerIndex();
        if (player == 0) {
            Intent intent = new Intent(a, XCSeriesPlayActivity.class);
            intent.putExtra("episodes", new ArrayList(a.episodes));
            intent.putExtra("episode_index", pos);
            intent.putExtra("series_name", a.seriesName);
            intent.putExtra("season_pos", a.savedSeasonPos);
            a.startActivity(intent);
        } else {
            XCSeriesPlayActivity.saveRecent(a, a.seriesName, a.savedSeasonPos, pos);
            if (!ExternalPlayerListener.launch(a, player, XCSeriesPlayActivity.episodeUrl(a.settings, (EpisodeModel) item))) {
                a.showExternalPlayerDialog(player);
            }
        }
        return null;
    }
}

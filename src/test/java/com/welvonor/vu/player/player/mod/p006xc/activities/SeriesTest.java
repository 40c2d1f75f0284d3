/*
 * Exercises the series screens under Robolectric with three seeded series in two categories on a
 * 960 by 540 dp screen. It covers the list's sort orders, search and buttons, and the info
 * screen's seasons, saved position and favourite. It also covers grouping M3U episodes into
 * seasons, and the episode player's resume, its advance to the next episode and its close after
 * the last one. setUp saves every series at season 1, episode 1, so screens that restore a
 * position start there. names accepts series, seasons and episodes, so one assertion style covers
 * all three lists.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.welvonor.vu.player.player.mod.p006xc.model.EpisodeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.Season;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DeviceHelper;
import unnamed.RealmRepository;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp")
public class SeriesTest extends XtreamStandInTest {
    /**
     * The settings helper from the demo login, used to change categories, playlist type and
     * preferences.
     */
    DeviceHelper settings;
    /**
     * One Gson instance builds every Realm row and episode from lenient JSON text.
     */
    Gson gson = new Gson();

    @Before
    public void setUp() {
        settings = demoLogin(context);
        // Comedy (20) holds Office Days and Apple Shop; Crime (21) holds only Harbor Cases.
        settings.setSeriesCategories(Arrays.asList(new CategoryModel("20", "Comedy"), new CategoryModel("21", "Crime")));
        RealmRepository.getInstance().realm.executeTransaction(r -> {
            r.deleteAll();
            // The fields are num, name, series_id, rating, last_modified and category id; in
            // Comedy, Apple Shop has the newest last_modified and Office Days the higher rating.
            for (String s : new String[]{"1,'Office Days',301,'7.9',1764500000,20", "2,'Harbor Cases',302,'8.3',1764600000,21", "3,'Apple Shop',303,'6.0',1764700000,20"}) {
                String[] f = s.split(",");
                // season_pos and episode_pos 1 are the saved position that the info tests expect
                // to be restored.
                r.insert(gson.fromJson("{num:" + f[0] + ",name:" + f[1] + ",series_id:'" + f[2] + "',rating:" + f[3] + ",last_modified:'" + f[4] + "',category_id:'" + f[5] + "',genre:'',releaseDate:'2017-09-01',season_pos:1,episode_pos:1}", SeriesModel.class));
            }
        });
    }

    static List<String> names(List items) {
        List<String> names = new ArrayList<>();
        // Anything that is not a series or a season is cast to EpisodeModel, so an unexpected type
        // fails with ClassCastException.
        for (Object o : items) names.add(o instanceof SeriesModel ? ((SeriesModel) o).getName() : o instanceof Season ? ((Season) o).getName() : ((EpisodeModel) o).getName());
        return names;
    }

    SeriesModel series(String name) {
        // findFirst returns null for a name that is not stored.
        return (SeriesModel) RealmRepository.getInstance().realm.where(SeriesModel.class).equalTo("name", name).findFirst();
    }

    /** With every category hidden the screen says there are no series and closes. */
    @Test
    public void noCategoryClosesTheScreen() {
        settings.setSeriesCategories(new ArrayList());
        XCSeriesActivity a = Robolectric.buildActivity(XCSeriesActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(a.words.getNo_series(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browsesSortsAndOpensSeries() {
        XCSeriesActivity a = Robolectric.buildActivity(XCSeriesActivity.class).setup().get();
        // series_order defaults to 1, A-Z; 2 is Z-A, 3 best rated, 4 last modified first.
        assertEquals("Comedy(2)", a.categoryText.getText().toString());
        // A-Z puts Apple Shop before Office Days.
        assertEquals(Arrays.asList("Apple Shop", "Office Days"), names(a.series));
        // Z-A and best rated (7.9 over 6.0) put Office Days first; last modified first puts Apple
        // Shop first, since 1764700000 is newer than 1764500000.
        for (int order : new int[]{2, 3, 4}) {
            a.sortSpinner.setSelection(order);
            idle();
            // Each choice is stored under series_order and read back with a default of 0, so a
            // missing write would fail.
            assertEquals(order, settings.prefs.getInt("series_order", 0));
            assertEquals(order == 4 ? "Apple Shop" : "Office Days", names(a.series).get(0));
        }
        // Search ignores case: office finds Office Days.
        a.seriesSearch.setText("office");
        assertEquals(Arrays.asList("Office Days"), names(a.series));
        click(a.categoryGrid, 1);
        // Crime holds only Harbor Cases, so its count is 1.
        assertEquals("Crime(1)", a.categoryText.getText().toString());
        click(a.seriesGrid, 0);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(XCSeriesInfoActivity.class.getName(), info.getComponent().getClassName());
        // Position 0 in Crime is Harbor Cases, series id 302.
        assertEquals("302", info.getStringExtra("series_id"));
    }

    @Test
    public void sortLabelsApplyTheirOrder() {
        XCSeriesActivity a = Robolectric.buildActivity(XCSeriesActivity.class).setup().get();
        // Entries are found by their label, not their index, so this checks the mapping from label
        // to order; Z-A runs first so that A-Z is a real change back.
        for (String label : new String[]{"Order by Z-A", "Order by A-Z"}) {
            for (int i = 0; i < a.sortSpinner.getCount(); i++) {
                // getItemAtPosition returns the label object, and equals compares it with the
                // string, so an entry that is not a String never matches.
                if (label.equals(a.sortSpinner.getItemAtPosition(i))) a.sortSpinner.setSelection(i);
            }
            idle();
            assertEquals(label.endsWith("Z-A") ? Arrays.asList("Office Days", "Apple Shop") : Arrays.asList("Apple Shop", "Office Days"), names(a.series));
        }
    }

    @Test
    public void backSearchAndPlayButtons() throws Exception {
        XCSeriesActivity list = Robolectric.buildActivity(XCSeriesActivity.class).setup().get();
        list.searchLayout.performClick();
        assertEquals(XCSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Back finishes the list with result -1, which is Activity.RESULT_OK.
        list.backLayout.performClick();
        assertTrue(list.isFinishing());
        assertEquals(-1, shadowOf(list).getResultCode());
        Intent intent = new Intent(context, XCSeriesInfoActivity.class).putExtra("series_id", "301").putExtra("name", "Office Days");
        XCSeriesInfoActivity a = Robolectric.buildActivity(XCSeriesInfoActivity.class, intent).setup().get();
        // Seasons load asynchronously, so the test waits for both of them.
        assertTrue(waitFor(() -> a.seasons.size() == 2));
        // The saved season and episode (1, 1) play; on another season its first episode plays.
        a.playLayout.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(XCSeriesPlayActivity.class.getName(), play.getComponent().getClassName());
        // Both extras default to -1, so a missing extra cannot pass as a real 0.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(play.getIntExtra("season_pos", -1), play.getIntExtra("episode_index", -1)));
        // Choosing season 0 differs from the saved season 1, so play starts that season's first
        // episode.
        click(a.seasonGrid, 0);
        a.playLayout.performClick();
        play = shadowOf(a).getNextStartedActivity();
        assertEquals(Arrays.asList(0, 0), Arrays.asList(play.getIntExtra("season_pos", -1), play.getIntExtra("episode_index", -1)));
    }

    @Test
    public void detailsLoadSeasonsRestoreAndPlayEpisodes() throws Exception {
        Intent intent = new Intent(context, XCSeriesInfoActivity.class).putExtra("series_id", "301").putExtra("name", "Office Days");
        XCSeriesInfoActivity a = Robolectric.buildActivity(XCSeriesInfoActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> a.seasons.size() == 2));
        // The saved season and episode (1, 1) are restored.
        assertEquals(1, a.seasonAdapter.selectedPosition);
        assertEquals(Arrays.asList("New Boss", "Party"), names(a.episodes));
        assertEquals(1, a.savedEpisodePos);
        // The trailer row is hidden for this series.
        assertEquals(View.GONE, a.trailerLayout.getVisibility());
        // Selecting season 0 replaces the episode list with that season's episodes.
        click(a.seasonGrid, 0);
        assertEquals(Arrays.asList("First Day", "The Printer"), names(a.episodes));
        a.favLayout.performClick();
        // Idling lets the favourite write finish before Realm is queried.
        idle();
        assertTrue(series("Office Days").isIs_favorite());
        // Episode 1 of season 0 is The Printer, and the intent carries that index and season.
        click(a.episodeGrid, 1);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(XCSeriesPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("episode_index", 0));
        assertEquals(0, play.getIntExtra("season_pos", -1));
    }

    @Test
    public void m3uEpisodesAreGroupedBySeasonName() {
        // With the m3u playlist type, seasons are built from the stored episodes' season names, as
        // the assertions below show.
        settings.setPlaylistType("m3u");
        RealmRepository.getInstance().realm.executeTransaction(r -> {
            // Shore is saved at season_pos 5, past the three seasons it will have.
            r.insert(gson.fromJson("{num:9,name:'Shore',category_id:'20',genre:'',releaseDate:'',season_pos:5}", SeriesModel.class));
            // Other belongs to series Sea, so X1 never shows for Shore; the remaining entries give
            // Shore seasons 1, 2 and 10.
            for (String e : new String[]{"Season 2:B1", "Season 10:C1", "Season 1:A1", "Season 2:B2", "Other:X1"}) {
                String[] f = e.split(":");
                r.insert(gson.fromJson("{series_name:" + (f[0].equals("Other") ? "'Sea'" : "'Shore'") + ",season_name:'" + f[0] + "',name:'" + f[1] + "'}", EpisodeModel.class));
            }
        });
        // Only the name is passed, with no series_id.
        Intent intent = new Intent(context, XCSeriesInfoActivity.class).putExtra("name", "Shore");
        XCSeriesInfoActivity a = Robolectric.buildActivity(XCSeriesInfoActivity.class, intent).setup().get();
        // Seasons sort as text; a saved season past the end falls back to the first.
        assertEquals(Arrays.asList("Season 1", "Season 10", "Season 2"), names(a.seasons));
        // Index 5 is past the last index, 2, so 0 is used.
        assertEquals(0, a.savedSeasonPos);
        assertEquals(Arrays.asList("A1"), names(a.episodes));
        // Index 2 is Season 2, holding B1 and B2 in the order they were inserted.
        click(a.seasonGrid, 2);
        assertEquals(Arrays.asList("B1", "B2"), names(a.episodes));
    }

    @Test
    public void playsEpisodesInTurnAndSavesRecent() {
        ArrayList<EpisodeModel> episodes = new ArrayList<>();
        // The two episodes are 3011 and 3012, and the mp4 extension builds their series URLs.
        for (String id : new String[]{"3011", "3012"}) {
            episodes.add(gson.fromJson("{name:'E" + id + "',stream_id:'" + id + "',container_extension:'mp4'}", EpisodeModel.class));
        }
        // The resume position is keyed by position_ plus the episode's full URL, so this stores
        // 30000 ms for the first episode in advance.
        settings.prefs.edit().putLong("position_" + base + "/series/demo/demo/3011.mp4", 30000).commit();
        // season_pos 0 ends up in the stored series once playback starts, as checked below.
        Intent intent = new Intent(context, XCSeriesPlayActivity.class).putExtra("episodes", episodes).putExtra("series_name", "Office Days").putExtra("season_pos", 0);
        XCSeriesPlayActivity a = Robolectric.buildActivity(XCSeriesPlayActivity.class, intent).setup().get();
        // Idling lets the recent-list and Realm writes finish before the checks.
        idle();
        assertEquals("Office Days", settings.getSeriesRecentModels().get(0).getName());
        assertTrue(series("Office Days").isIs_recent());
        assertEquals(0, series("Office Days").getSeason_pos());
        // The saved position is offered; ok resumes there.
        ((ExitDlgFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_resume")).ok_button.performClick();
        idle();
        assertEquals(30000, a.player.getCurrentPosition());
        // At the end the next episode starts, after the last one the screen closes.
        a.onPlaybackStateChanged(Player.STATE_ENDED);
        idle();
        // The index advances to 1, and the stored episode_pos follows it.
        assertEquals(1, a.episodeIndex);
        assertEquals(base + "/series/demo/demo/3012.mp4", a.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(1, series("Office Days").getEpisode_pos());
        // A second end, on the last episode, finishes the activity.
        a.onPlaybackStateChanged(Player.STATE_ENDED);
        assertTrue(a.isFinishing());
    }
}

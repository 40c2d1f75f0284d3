/*
 * Exercises the movie screens under Robolectric over four seeded movies in two categories. It
 * covers the list with its sort orders, search and category lock, and the info screen with
 * favourite, play and external player handling. It also covers the player's resume store and an
 * M3U playlist import that replaces the seeded data. setUp rebuilds Realm and the visible
 * categories before each test. It also clears the static locked-category set, because one test
 * adds to it and the set would otherwise carry into the next test. The helpers turn Realm results
 * into names and look movies up by name, so the assertions read stored state.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.parent.apps.LoginActivity;
import com.welvonor.vu.player.player.parent.dialogfragment.ExitDlgFragment;
import com.welvonor.vu.player.player.parent.dialogfragment.LockDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CategoryFilters;
import unnamed.DeviceHelper;
import unnamed.RealmRepository;

@RunWith(RobolectricTestRunner.class)
public class MovieTest extends XtreamStandInTest {
    /**
     * The settings helper from the demo login; tests change categories and preferences through it
     * and read back stored values.
     */
    DeviceHelper settings;

    @Before
    public void setUp() {
        settings = demoLogin(context);
        // Action (10) and Drama (11) are the only visible categories, and each holds two of the
        // seeded movies.
        settings.setVodCategories(Arrays.asList(new CategoryModel("10", "Action"), new CategoryModel("11", "Drama")));
        CategoryFilters.movieCategoryIds.clear();
        Gson gson = new Gson();
        RealmRepository.getInstance().realm.executeTransaction(r -> {
            r.deleteAll();
            // Each entry is num, name, stream_id, rating, added timestamp and category id, in that
            // order; added rises with num, so later movies count as newer.
            for (String m : new String[]{"1,'Fast Road',201,'7.1',1764100000,10", "2,'Iron Bridge',202,'6.4',1764200000,10", "3,'Quiet Rooms',203,'8.0',1764300000,11", "4,'Letters Home',204,'7.6',1764400000,11"}) {
                String[] f = m.split(",");
                // The fields are spliced into lenient Gson JSON, where unquoted keys and
                // single-quoted names parse; container_extension mp4 is the extension that appears
                // in the movie URL.
                r.insert(gson.fromJson("{num:" + f[0] + ",name:" + f[1] + ",stream_id:'" + f[2] + "',rating:" + f[3] + ",added:'" + f[4] + "',category_id:'" + f[5] + "',container_extension:'mp4'}", MovieModel.class));
            }
        });
    }

    /**
     * Each element is cast to MovieModel, so a list holding anything else fails with
     * ClassCastException.
     */
    static List<String> names(List movies) {
        List<String> names = new ArrayList<>();
        for (Object m : movies) names.add(((MovieModel) m).getName());
        return names;
    }

    MovieModel movie(String name) {
        // findFirst returns null when no movie has that name, so a misspelt name fails at the
        // caller with NullPointerException.
        return (MovieModel) RealmRepository.getInstance().realm.where(MovieModel.class).equalTo("name", name).findFirst();
    }

    /** With every category hidden the screen says there are no movies and closes. */
    @Test
    public void noCategoryClosesTheScreen() {
        settings.setVodCategories(new ArrayList());
        XCMovieActivity a = Robolectric.buildActivity(XCMovieActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(a.words.getNo_movies(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browsesSortsSearchesAndLocksCategories() {
        XCMovieActivity a = Robolectric.buildActivity(XCMovieActivity.class).setup().get();
        // Action is the first category, and the bracketed count is its two movies.
        assertEquals("Action(2)", a.categoryText.getText().toString());
        // The stored order defaults to 1, newest first; 3 is A-Z, 4 Z-A, 2 best rated, each stored.
        assertEquals(Arrays.asList("Iron Bridge", "Fast Road"), names(a.movies));
        // Orders 3, 4 and 2 are chosen in turn. A-Z and best rated (7.1 over 6.4) put Fast Road
        // first, and Z-A puts Iron Bridge first.
        for (int order : new int[]{3, 4, 2}) {
            a.sortSpinner.setSelection(order);
            // The spinner's selection is handled only after idling, so the stored order is read
            // afterwards.
            idle();
            assertEquals(order, settings.prefs.getInt("vod_order", 0));
            assertEquals(order == 4 ? "Iron Bridge" : "Fast Road", names(a.movies).get(0));
            // Sorting must not drop items, so the grid adapter still holds both Action movies.
            assertEquals(2, a.movieGrid.getAdapter().getItemCount());
        }
        // Search ignores case: iron finds Iron Bridge.
        a.movieSearch.setText("iron");
        assertEquals(Arrays.asList("Iron Bridge"), names(a.movies));
        click(a.categoryGrid, 1);
        assertEquals("Drama(2)", a.categoryText.getText().toString());
        // Changing category shows both Drama movies despite the earlier search text, still in
        // best-rated order from the loop: 8.0 before 7.6.
        assertEquals(Arrays.asList("Quiet Rooms", "Letters Home"), names(a.movies));
        click(a.movieGrid, 1);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(XCMovieInfoActivity.class.getName(), info.getComponent().getClassName());
        // Position 1 is Letters Home, stream 204, and the intent also carries the current
        // category's name.
        assertEquals("204", info.getStringExtra("stream_id"));
        assertEquals("Drama", info.getStringExtra("category_name"));
        // A locked category asks for the PIN first and opens only once it is right.
        CategoryFilters.movieCategoryIds.add("10");
        click(a.categoryGrid, 0);
        LockDlgFragment lock = (LockDlgFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        assertNotNull(lock);
        // While the lock dialog is open, the previous category stays shown.
        assertEquals("Drama(2)", a.categoryText.getText().toString());
        lock.passwordField.setText("1234");
        lock.okButton.performClick();
        // A rejected entry leaves Drama in place and opens nothing.
        assertEquals("Drama(2)", a.categoryText.getText().toString());
        lock.passwordField.setText("0000");
        lock.okButton.performClick();
        idle();
        assertEquals("Action(2)", a.categoryText.getText().toString());
        // The search bar opens the separate search screen.
        a.searchLayout.performClick();
        assertEquals(XCSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowVodInfoAndPlay() throws Exception {
        // The extras give the movie's name, stream and category, as the list screen sends them.
        Intent intent = new Intent(context, XCMovieInfoActivity.class).putExtra("name", "Fast Road").putExtra("stream_id", "201").putExtra("category_name", "Action");
        XCMovieInfoActivity a = Robolectric.buildActivity(XCMovieInfoActivity.class, intent).setup().get();
        // The VOD info arrives asynchronously, so the fields are read only after info is set.
        assertTrue(waitFor(() -> a.info != null));
        assertEquals("Two couriers race across the country.", a.descriptionText.getText().toString());
        assertEquals("Ann Lee, Bo Park", a.castText.getText().toString());
        assertEquals("2019", a.yearText.getText().toString());
        // The flag is read back from Realm, proving the button stores it and does not only change
        // the view.
        a.favButton.performClick();
        assertTrue(movie("Fast Road").isIs_favorite());
        // Play opens the built-in player with the same stream id.
        a.playButton.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(XCMoviePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("201", play.getStringExtra("stream_id"));
        // VLC chosen in the settings but not installed: the alert offers its store page.
        settings.prefs.edit().putInt("external_player", 1).commit();
        a.playButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After idling, the next started intent is the store page opened by the dialog's positive
        // button.
        idle();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("id=org.videolan.vlc"));
        // Back sets RESULT_OK with a type extra of movie.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("movie", shadowOf(a).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void playsVodUrlAndResumesWhereItStopped() throws Exception {
        Intent intent = new Intent(context, XCMoviePlayerActivity.class).putExtra("name", "Fast Road").putExtra("stream_id", "201");
        // The controller is kept so the same activity can later be paused, stopped and destroyed.
        ActivityController<XCMoviePlayerActivity> first = Robolectric.buildActivity(XCMoviePlayerActivity.class, intent).create().start().resume();
        // The VOD URL is the base, movie, the demo credentials and stream 201 with the stored mp4
        // extension.
        assertEquals(base + "/movie/demo/demo/201.mp4", first.get().player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Leaving before any progress stores nothing to resume.
        first.pause().stop().destroy();
        idle();
        assertTrue(settings.getVodResumeModels().isEmpty());
        // 60000 of 600000 ms is 10 percent, the pro value read below; saving also marks the movie
        // as recent.
        XCMoviePlayerActivity.saveResume(settings, movie("Fast Road"), 60000, 600000);
        idle();
        assertEquals(60000, settings.getVodResumeModels().get(0).getLast_position());
        assertEquals(10, movie("Fast Road").getPro());
        assertTrue(movie("Fast Road").isIs_recent());
        XCMoviePlayerActivity second = Robolectric.buildActivity(XCMoviePlayerActivity.class, intent).setup().get();
        ExitDlgFragment resume = (ExitDlgFragment) second.getSupportFragmentManager().findFragmentByTag("fragment_resume");
        // Accepting the resume dialog seeks to the saved 60000 ms.
        resume.ok_button.performClick();
        assertEquals(60000, second.player.getCurrentPosition());
        // The stream prepares (its audio track is known) and plays on without an error.
        assertTrue(waitFor(() -> !second.player.getCurrentTracks().isEmpty()));
        assertNull(second.player.getPlayerError());
        assertFalse(second.isFinishing());
        // Watched to the end (position 0): no longer offered nor recent.
        XCMoviePlayerActivity.saveResume(settings, movie("Fast Road"), 0, 600000);
        idle();
        assertTrue(settings.getVodResumeModels().isEmpty());
        assertFalse(movie("Fast Road").isIs_recent());
    }

    @Test
    public void m3uMovieEntriesBecomeMoviesThatPlayTheirUrl() throws Exception {
        // The playlist is loaded through the login screen, and the test waits until that screen
        // starts its next activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.reloadM3UData(base + "/get.php?username=demo&password=demo&type=m3u_plus", null);
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        // No channel row has /movie/ in its URL, so the playlist's movie entries were not stored
        // as channels.
        assertEquals(0, RealmRepository.getInstance().realm.where(EPGChannel.class).contains("url", "/movie/").findAll().size());
        List<String> categories = new ArrayList<>();
        for (CategoryModel c : settings.getVodCategories()) categories.add(c.getName());
        // Action and Drama follow the first three VOD categories after the import.
        assertEquals(Arrays.asList("Action", "Drama"), categories.subList(3, categories.size()));
        XCHomeActivity home = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        assertEquals(3, home.homeMovies.size());
        XCHomeActivityTest.clickRow(home.recycler_home, home.wordModels.getMovies());
        XCMovieActivity list = Robolectric.buildActivity(XCMovieActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("Fast Road", "Iron Bridge", "Quiet Rooms", "Letters Home"), names(list.movies));
        // Position 1 is Iron Bridge, stream 202.
        click(list.movieGrid, 1);
        XCMovieInfoActivity info = Robolectric.buildActivity(XCMovieInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        info.playButton.performClick();
        XCMoviePlayerActivity player = Robolectric.buildActivity(XCMoviePlayerActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The URL ends in mkv, not the mp4 seeded in setUp, so the extension comes from the
        // imported data.
        assertEquals(base + "/movie/demo/demo/202.mkv", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}

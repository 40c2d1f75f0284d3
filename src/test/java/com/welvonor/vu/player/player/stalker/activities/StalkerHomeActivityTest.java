/*
 * Drives the Stalker home screen, and the screens its tiles open, under Robolectric against two
 * local HTTP servers that start once per class, and checks what each screen shows and which link
 * its player loads. Each test either builds the home activity straight from the preferences saved
 * in setUp, or goes through syncedHome. syncedHome saves an activation, lets MainActivity sync
 * with the portal and builds the home from the intent MainActivity starts. Every later screen is
 * built by hand from the intent its click recorded, so a test walks home, list, detail and player
 * one step at a time. Realm is emptied before each test, but the servers and system properties
 * outlive every test.
 */
package com.welvonor.vu.player.player.stalker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.welvonor.vu.player.player.MainActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpCategoryActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpDetailActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCCatchUpPlayerActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCLiveActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMovieInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMoviePlayerActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSearchActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesInfoActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSeriesPlayActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCSettingActivity;
import com.welvonor.vu.player.player.mod.p006xc.fragment.XCCatchUpDetailFragment;
import com.welvonor.vu.player.player.mod.p006xc.model.CatchUpEpg;
import com.welvonor.vu.player.player.parent.dialogfragment.LockDlgFragment;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.PanelStandIn;
import stubs.PortalStandIn;
import unnamed.DeviceHelper;
import unnamed.PlaylistItem;
import unnamed.RealmRepository;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class StalkerHomeActivityTest {
    /**
     * Saved as device_id and inside the activation, and URL-encoded into every expected play link.
     */
    static final String MAC = "00:1A:79:12:34:56";
    /**
     * Root of the PortalStandIn server, set once in the static block; the activation, the server
     * URL and every expected link are built from it.
     */
    static String base;

    static {
        try {
            // Port 0 lets the system choose a free port, which is read back from the server's
            // address, so runs never clash over a fixed port.
            HttpServer server = PortalStandIn.start(0);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            // These properties are set when the class loads, before any activity is built, and
            // point the TMDB and panel URLs at paths on the two local servers.
            System.setProperty("tmdb.url", base + "/tmdb/");
            System.setProperty("panel.url", "http://127.0.0.1:" + PanelStandIn.start(0).getAddress().getPort() + "/panel/device_info");
        } catch (Exception e) {
            // Rethrowing unchecked makes class initialisation fail, so every test fails at once if
            // either server cannot start.
            throw new IllegalStateException(e);
        }
    }

    StalkerHomeActivity activity;

    @Before
    public void setUp() {
        // deleteAll sits inside executeTransaction because Realm rejects it outside a write
        // transaction.
        RealmRepository.getInstance().realm.executeTransaction(r -> r.deleteAll()); // a new user each test: no marks kept from the last
        // Both settings are saved before the activity is built, so its setup already finds one
        // live category and one recent movie.
        DeviceHelper preferences = new DeviceHelper(RuntimeEnvironment.getApplication());
        preferences.setLiveCategories(Collections.singletonList(new CategoryModel("1", "News")));
        // Gson parses this leniently, which is why single quotes and bare names work. The saved
        // description "local" differs from the text the first test expects, so that test can tell
        // the shown text came through tmdb_id 9201 and not from these preferences.
        preferences.setRecentMovies(new Gson().fromJson("[{id:'201',name:'Fast Road',category_id:'10',time:'95',year:'2019-04-12',director:'C. Dunn',description:'local',tmdb_id:'9201'}]",
                new TypeToken<List<com.welvonor.vu.player.player.stalker.model.Movie>>() {}.getType()));
        // setup() takes the activity through create, start and resume, so its views and lists are
        // filled when the test reads them.
        activity = Robolectric.buildActivity(StalkerHomeActivity.class).setup().get();
    }

    /**
     * Selects and clicks the home tile whose key matches, then returns the intent that click
     * started. The loop keeps going after a match, so a duplicate key would be clicked twice.
     */
    private Intent tile(String key) {
        for (int i = 0; i < activity.homeItems.size(); i++) {
            if (((PlaylistItem) activity.homeItems.get(i)).key.equals(key)) {
                activity.homeGrid.setSelectedPosition(i);
                // Idling lets the selection change lay out the view holder; without it
                // findViewHolderForAdapterPosition can return null.
                shadowOf(Looper.getMainLooper()).idle();
                activity.homeGrid.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // getNextStartedActivity removes the intent from the queue, unlike
        // peekNextStartedActivity. It gives null when the click started nothing, as with the exit
        // tile.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void movieDetailsComeFromTmdbAndTilesOpenTheirScreens() throws Exception {
        // Polls up to 50 times, 100 ms apart (about 5 s in all), until a description shows. The
        // real sleep gives work off the main thread time to run, and idle runs whatever that work
        // posted back.
        for (int i = 0; i < 50 && activity.txt_description.getText().toString().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Two couriers race across the country.", activity.txt_description.getText().toString());
        assertEquals("Fast Road", activity.txt_name.getText().toString());
        assertEquals(activity.words.getLast_added_movies(), activity.txt_last_movies.getText().toString());
        // The search tile is expected third from the end of the home items.
        assertEquals(activity.words.getSearch(), ((PlaylistItem) activity.homeItems.get(activity.homeItems.size() - 3)).title);
        assertEquals(XCSearchActivity.class.getName(), tile("search").getComponent().getClassName());
        // The exit tile starts no activity, so its result is ignored and only isFinishing is
        // checked.
        tile("exit");
        assertEquals(true, activity.isFinishing());
    }

    /**
     * The start screen with a saved activation whose playlist is the portal (type "portal", MAC
     * 00:1A:79:12:34:56): the panel refuses, the portal syncs, and its home opens.
     */
    private void syncedHome() throws Exception {
        // An empty path saves the portal at the server root, which must sync as player type
        // "portal".
        syncedHome("");
    }

    /** The same with the portal saved with path: under /stalker_portal/ it syncs through load.php ("stalker"). */
    private void syncedHome(String path) throws Exception {
        DeviceHelper settings = new DeviceHelper(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so MainActivity reads this activation when it is built just
        // below. The saved expire_date is not what the account screen later shows; the tests
        // expect the portal's answer instead.
        settings.prefs.edit().putString("device_id", MAC).putString("APP_INFO_MODEL", "{expire_date:'2099-01-01',is_trial:2,mac_address:'" + MAC
                + "',urls:[{type:'portal',url:'" + base + path + "'}]}").commit();
        settings.setServerUrl(base);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity can still take it below.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        // Example: "/stalker_portal/c/" contains stalker_portal, so the type must be "stalker";
        // the empty path must give "portal".
        assertEquals(path.contains("stalker_portal") ? "stalker" : "portal", settings.getPlayerType());
        // The home is built from MainActivity's own intent, replacing the one setUp built from the
        // preferences alone.
        activity = Robolectric.buildActivity(StalkerHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Checks the condition up to 100 times, each round sleeping 50 ms of real time and then
     * advancing the main looper's clock by 100 ms. That is about 5 s of real time and 10 s of
     * looper time at most. It returns the last check rather than throwing, so callers wrap it in
     * assertTrue.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    private static String playing(ExoPlayer player) {
        // A player not yet created reads as the empty string, so waitFor simply keeps polling
        // until it exists.
        return player == null ? "" : player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * The live tile opens the live screen, where a chosen channel plays the link that the portal
     * created for it; the channel made a favourite plays full-screen from its home tile.
     */
    @Test
    public void portalChannelsPlayFromTheLiveScreenAndAFavouriteTile() throws Exception {
        syncedHome();
        // Waits 50 ms of looper time so the channel list lays out before position 1 is clicked.
        XCLiveActivity live = Robolectric.buildActivity(XCLiveActivity.class, tile("live")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        live.channelList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // streamId is read only after the click, since it names the chosen channel.
        String link = base + "/play/live.php?mac=" + URLEncoder.encode(MAC, "UTF-8") + "&stream=" + live.streamId + "&extension=ts";
        // Mapped track info appears only once the player has resolved the stream's tracks, so the
        // wait covers more than the URI being set.
        assertTrue(waitFor(() -> playing(live.player).equals(link) && live.trackSelector.getCurrentMappedTrackInfo() != null));
        live.findViewById(ViewIds.btn_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A new home activity reads the favourites afresh, which puts the channel just marked at
        // position 0 of channelsGrid.
        activity = Robolectric.buildActivity(StalkerHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        activity.channelsGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        StalkerLiveActivity player = Robolectric.buildActivity(StalkerLiveActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> playing(player.player).equals(link)));
        // From a favourite tile the channel plays zoomed to fill the view.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, player.playerView.getResizeMode());
    }

    /**
     * Settings opens the settings screen, account shows the MAC and expiry date that the portal
     * answered, and play plays the selected latest movie from the link that the portal created.
     */
    @Test
    public void accountSettingsAndPlayButtonsAct() throws Exception {
        syncedHome();
        activity.btn_setting.performClick();
        assertEquals(XCSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.btn_account.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View account = activity.getSupportFragmentManager().findFragmentByTag("fragment_account").getView();
        assertEquals(MAC, ((TextView) account.findViewById(ViewIds.txt_mac)).getText().toString());
        // The expected expiry is one year from now in UTC, written as full month name, unpadded
        // day and four-digit year in US English. The saved 2099 date is therefore not what is
        // shown.
        assertEquals(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US).withZone(ZoneOffset.UTC).format(Instant.now().plus(365, ChronoUnit.DAYS)),
                ((TextView) account.findViewById(ViewIds.txt_playlist_expire)).getText().toString());
        activity.btn_play.performClick();
        // Play starts the player only after an answer arrives, so the test waits for the intent
        // instead of reading it at once.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        XCMoviePlayerActivity movie = Robolectric.buildActivity(XCMoviePlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(activity.selectedMovie.getName(), movie.nameText.getText().toString());
        // Only the prefix is fixed: the link ends with the movie id, a dot and an extension this
        // test does not pin.
        assertTrue(playing(movie.player).startsWith(base + "/play/movie.php?mac=" + URLEncoder.encode(MAC, "UTF-8") + "&stream=" + activity.selectedMovie.getId() + "."));
    }

    /**
     * Saved under /stalker_portal/, the portal logs in through load.php, which names logos bare;
     * its channels play, Filmes lists its movies and the account shows its MAC and expiry.
     */
    @Test
    public void portalUnderStalkerPortalLogsInThroughLoadPhp() throws Exception {
        // With this path the sync must choose "stalker" (checked inside syncedHome), and logos
        // must be saved under the bare file name.
        syncedHome("/stalker_portal/c/");
        assertEquals("news1.png", RealmRepository.getInstance().realm.where(EPGChannel.class).equalTo("stream_id", "101").findFirst().getStream_icon());
        XCLiveActivity live = Robolectric.buildActivity(XCLiveActivity.class, tile("live")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        live.channelList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(waitFor(() -> playing(live.player).equals(base + "/play/live.php?mac=" + URLEncoder.encode(MAC, UTF_8) + "&stream=" + live.streamId + "&extension=ts")));
        XCMovieActivity movies = Robolectric.buildActivity(XCMovieActivity.class, tile("vod")).setup().get();
        // Position 4 of the category grid must be Drama, holding 2 movies on this path as well.
        click(movies.categoryGrid, 4);
        assertEquals("Drama(2)", movies.categoryText.getText().toString());
        // activity is still the home built by syncedHome, even though other screens have been
        // built since.
        activity.btn_account.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View account = activity.getSupportFragmentManager().findFragmentByTag("fragment_account").getView();
        assertEquals(MAC, ((TextView) account.findViewById(ViewIds.txt_mac)).getText().toString());
        // Here the expiry must begin with the ISO date one year on; startsWith allows the text to
        // carry more after the date.
        assertTrue(((TextView) account.findViewById(ViewIds.txt_playlist_expire)).getText().toString().startsWith(
                DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC).format(Instant.now().plus(365, ChronoUnit.DAYS))));
    }

    /**
     * Catch-up, News, News One: the portal's days up to today, and a past programme plays the
     * archive link that the portal created for it.
     */
    @Test
    public void portalCatchUpListsPastDaysAndPlaysTheArchiveLink() throws Exception {
        syncedHome();
        XCCatchUpCategoryActivity categories = Robolectric.buildActivity(XCCatchUpCategoryActivity.class, tile("catch_up")).setup().get();
        // Scans for the News category by name; if none exists, get runs past the end and throws.
        int news = 0;
        while (!((CategoryModel) categories.categories.get(news)).getName().equals("News")) news++;
        click(categories.categoryList, news);
        // The second click, on position 0 of the same list, is the one that starts the detail
        // screen.
        click(categories.categoryList, 0);
        XCCatchUpDetailActivity detail = Robolectric.buildActivity(XCCatchUpDetailActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> !detail.tabFragments.isEmpty()));
        // News One keeps three days of archive: those and today.
        assertEquals(4, detail.tabLayout.getTabCount());
        // Shows the first day tab and idles so its fragment builds its programme list before it is
        // read.
        detail.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        XCCatchUpDetailFragment day = (XCCatchUpDetailFragment) detail.tabFragments.get(0);
        int k = 0;
        while (((CatchUpEpg) day.epgList.get(k)).getHas_archive() != 1) k++;
        click(day.epgGrid, k);
        assertTrue(waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        // Only create() is run here, so the archive link must already be loaded during onCreate.
        XCCatchUpPlayerActivity player = Robolectric.buildActivity(XCCatchUpPlayerActivity.class, shadowOf(detail).getNextStartedActivity()).create().get();
        assertEquals(base + "/play/archive.php?mac=" + URLEncoder.encode(MAC, UTF_8) + "&stream=101&start=" + ((CatchUpEpg) day.epgList.get(k)).getStart_timestamp(),
                playing(player.player));
    }

    /**
     * Scrolls first so the holder at position exists, idles 50 ms so the list lays it out, clicks
     * it, then idles so the work the click posted runs before the caller asserts.
     */
    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Filmes lists the portal's movies under their genres (an empty genre empty); a movie shows
     * the details the portal gave and plays the link the portal creates for its cmd.
     */
    @Test
    public void portalMoviesListByGenreShowTheirDetailsAndPlay() throws Exception {
        syncedHome();
        XCMovieActivity list = Robolectric.buildActivity(XCMovieActivity.class, tile("vod")).setup().get();
        // The genre shown first must list 4 movies.
        assertTrue(list.categoryText.getText().toString().endsWith("(4)"));
        // Position 5 is a locked genre: its click opens the lock dialog, and the genre shows only
        // after the dialog's OK accepts the typed code.
        click(list.categoryGrid, 5);
        LockDlgFragment lock = (LockDlgFragment) list.getSupportFragmentManager().findFragmentByTag("fragment_lock");
        lock.passwordField.setText("0000");
        lock.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The locked genre holds no movies, so it must show a count of 0.
        assertEquals("Late XXX(0)", list.categoryText.getText().toString());
        click(list.categoryGrid, 4);
        assertEquals("Drama(2)", list.categoryText.getText().toString());
        click(list.movieGrid, 0);
        XCMovieInfoActivity info = Robolectric.buildActivity(XCMovieInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Letters tell a soldier's story.", info.descriptionText.getText().toString());
        assertEquals("Lou Nye", info.castText.getText().toString());
        assertEquals("2020", info.yearText.getText().toString());
        assertEquals("Drama", info.genreText.getText().toString());
        info.playButton.performClick();
        assertTrue(waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
        XCMoviePlayerActivity movie = Robolectric.buildActivity(XCMoviePlayerActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // Example: the Drama movie at position 0 must play stream 204 with an .mp4 extension.
        assertEquals(base + "/play/movie.php?mac=" + URLEncoder.encode(MAC, "UTF-8") + "&stream=204.mp4", playing(movie.player));
    }

    /**
     * Séries lists the portal's series under their genres; a series shows the seasons the portal
     * answers, and its episodes play, one after the other, from the links the portal creates.
     */
    @Test
    public void portalSeriesShowTheirSeasonsAndPlayEpisodesInTurn() throws Exception {
        syncedHome();
        XCSeriesActivity list = Robolectric.buildActivity(XCSeriesActivity.class, tile("series")).setup().get();
        click(list.categoryGrid, 4);
        assertEquals("Crime(1)", list.categoryText.getText().toString());
        click(list.seriesGrid, 0);
        XCSeriesInfoActivity info = Robolectric.buildActivity(XCSeriesInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The seasons arrive only after an answer, so the test waits until both are listed before
        // reading the episodes.
        assertTrue(waitFor(() -> info.seasons.size() == 2));
        assertEquals(2, info.episodes.size());
        click(info.episodeGrid, 0);
        XCSeriesPlayActivity play = Robolectric.buildActivity(XCSeriesPlayActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        String link = base + "/play/movie.php?mac=" + URLEncoder.encode(MAC, "UTF-8") + "&stream=";
        assertTrue(waitFor(() -> playing(play.player).equals(link + "3111.mkv")));
        // Calling the listener with STATE_ENDED stands for the first episode ending; the player
        // must then move on from 3111.mkv to 3112.mkv.
        play.onPlaybackStateChanged(Player.STATE_ENDED);
        assertTrue(waitFor(() -> playing(play.player).equals(link + "3112.mkv")));
    }
}

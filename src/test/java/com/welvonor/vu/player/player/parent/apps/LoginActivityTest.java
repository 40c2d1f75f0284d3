/*
 * Runs LoginActivity, MainActivity and XCChangePlaylistActivity end to end against in-process HTTP
 * servers: an XtreamStandIn server per test for Xtream and M3U answers, and one PanelStandIn
 * server per class whose device_info address goes in through the panel.url system property. Each
 * test builds a screen, acts through its views or calls a response callback directly, then polls
 * with await until an activity starts or a toast shows. It then checks the started intent, the
 * latest toast, the stored settings and the Realm rows. Realm is shared through RealmRepository,
 * so tests that count rows wipe it first with realm().
 */
package com.welvonor.vu.player.player.parent.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.welvonor.vu.player.player.MainActivity;
import com.welvonor.vu.player.player.parent.ClerarFragment;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCChangePlaylistActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;
import com.welvonor.vu.player.player.mod.p006xc.activities.XCMoviePlayerActivity;
import com.welvonor.vu.player.player.mod.p006xc.model.LoginResponse;
import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeSeriesModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.Realm;
import retrofit2.Response;
import stubs.PanelStandIn;
import stubs.XtreamStandIn;
import unnamed.AddRecentTransaction;
import unnamed.DeviceHelper;
import unnamed.FavoriteTransaction;
import unnamed.LocaleProvider;
import unnamed.RealmRepository;
import unnamed.StalkerResponseCallback;
import unnamed.ViewIds;

/** Start-up, typed Xtream login, the panel's playlists and M3U loading against the in-process stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void panel() throws Exception {
        // Port 0 lets the panel server take a free port; the property is set once before any test
        // builds a screen.
        System.setProperty("panel.url", "http://127.0.0.1:" + PanelStandIn.start(0).getAddress().getPort() + "/panel/device_info");
    }

    private static Realm realm() {
        Realm realm = RealmRepository.getInstance().realm;
        // deleteAll inside a transaction empties every table, so counts and first-row lookups see
        // only what this test stores.
        realm.executeTransaction(Realm::deleteAll);
        return realm;
    }

    /** Idles the looper until an activity is started or a toast shows (at most 10 s). */
    private static Intent await(android.app.Activity activity) throws Exception {
        Intent next = null;
        // Stops at whichever comes first: a started activity, any toast, or 100 rounds; a toast
        // left from an earlier step ends it at once, which is why tests reset ShadowToast between
        // calls.
        for (int i = 0; i < 100 && next == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            // The real sleep lets the HTTP threads answer, and the idle that follows runs their
            // callbacks on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Null means that no activity was started, which is the case the refusal tests assert.
        return next;
    }

    private static Intent type(LoginActivity a, String server, String user, String pass) throws Exception {
        a.et_server.setText(server);
        a.et_username.setText(user);
        a.et_password.setText(pass);
        a.findViewById(ViewIds.btn_login).performClick();
        return await(a);
    }

    @Test
    public void typedLoginStoresChannelsAndOpensHome() throws Exception {
        Realm realm = realm();
        HttpServer server = XtreamStandIn.start(0);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = type(a, "127.0.0.1:" + server.getAddress().getPort(), "demo", "demo");
        server.stop(0);
        assertEquals(XCHomeActivity.class.getName(), next.getComponent().getClassName());
        // At least one EPGChannel row shows that the live channels were stored by the time home
        // opened.
        assertTrue(realm.where(EPGChannel.class).findAll().size() > 0);
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        HttpServer server = XtreamStandIn.start(0);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // An empty password starts no activity and gives the add_correct_alert toast; the reset
        // lets the next await wait for the second answer.
        assertNull(type(a, base, "demo", ""));
        assertEquals(a.wordModels.getAdd_correct_alert(), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A wrong password does reach the server and comes back as the user_incorrect toast.
        assertNull(type(a, base, "demo", "wrong"));
        server.stop(0);
        assertEquals(a.wordModels.getUser_incorrect(), ShadowToast.getTextOfLatestToast());
    }

    /** An active login answer without server info is taken: the account is stored. */
    @Test
    public void activeLoginWithoutServerInfoIsTaken() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.setStop(true);
        LoginResponse answer = new Gson().fromJson("{user_info:{status:'Active'}}", LoginResponse.class);
        // The callback is invoked by hand with a null call, 6 as its last argument and a
        // successful Retrofit response whose user_info holds only status Active and no
        // server_info.
        new StalkerResponseCallback(a, "http://127.0.0.1/", 6).onResponse(null, Response.success(answer));
        // The saved login_models JSON containing Active shows that the answer was kept.
        assertTrue(a.preferenceHelper.sharedPreferences.getString("login_models", "").contains("Active"));
    }

    /** Saves an activation of the ana and soon playlists of the server. */
    private static ArrayList<String> activation(HttpServer server) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/get.php?type=m3u_plus&username=";
        // Both are m3u_plus get.php links on the same server that differ only in their
        // credentials, ana/pw1 and soon/soon.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "ana&password=pw1", base + "soon&password=soon"));
        // Saving them as the AppInfoModel urls, named Ana and Soon, makes them the playlists of
        // the activation.
        new DeviceHelper(RuntimeEnvironment.getApplication()).saveAppInfoModel(new Gson().fromJson(
                "{urls:[{name:'Ana',url:'" + urls.get(0) + "'},{name:'Soon',url:'" + urls.get(1) + "'}]}", AppInfoModel.class));
        return urls;
    }

    /** Opens the login screen as the splash does with the playlists, picks a row from its portal button. */
    private static Intent pick(ArrayList<String> portals, int row) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putStringArrayListExtra(LoginActivity.EXTRA_PORTALS, portals)).setup().get();
        login.findViewById(ViewIds.btn_portal).performClick();
        // btn_portal must start XCChangePlaylistActivity, and that same intent then builds the
        // list screen.
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(XCChangePlaylistActivity.class.getName(), open.getComponent().getClassName());
        XCChangePlaylistActivity list = Robolectric.buildActivity(XCChangePlaylistActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(ViewIds.recycler_category);
        // One row per playlist URL.
        assertEquals(portals.size(), rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Returns the activity that the pick started, or null after a toast or a timeout.
        return await(list);
    }

    @Test
    public void portalButtonListsPlaylistsAndEachLogsInToItsAccount() throws Exception {
        HttpServer server = XtreamStandIn.start(0);
        ArrayList<String> portals = activation(server);
        DeviceHelper settings = new DeviceHelper(RuntimeEnvironment.getApplication());
        // Row 1, the soon playlist, logs in and its user becomes the stored user name.
        assertEquals(XCHomeActivity.class.getName(), pick(portals, 1).getComponent().getClassName());
        assertEquals("soon", settings.getUserName());
        // The other playlist on the same server logs in too instead of going home as the loaded one.
        assertEquals(XCHomeActivity.class.getName(), pick(portals, 0).getComponent().getClassName());
        server.stop(0);
        assertEquals("ana", settings.getUserName());
    }

    @Test
    public void playlistOfADownServerSaysSo() throws Exception {
        HttpServer server = XtreamStandIn.start(0);
        ArrayList<String> portals = activation(server);
        // The server is stopped before the pick, so the playlist request fails, no activity starts
        // and the playlist_is_not_working toast shows.
        server.stop(0);
        assertNull(pick(portals, 0));
        assertEquals(LocaleProvider.getWordModels(RuntimeEnvironment.getApplication()).getPlaylist_is_not_working(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void m3uStoresChannelsAndGroups() throws Exception {
        Realm realm = realm();
        HttpServer server = XtreamStandIn.start(0);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // reloadM3UData is called directly with the M3U link and null as its second argument.
        a.reloadM3UData("http://127.0.0.1:" + server.getAddress().getPort() + "/get.php?username=demo&password=demo&type=m3u_plus", null);
        Intent next = await(a);
        server.stop(0);
        assertEquals(XCHomeActivity.class.getName(), next.getComponent().getClassName());
        // After an M3U load the playlist type is m3u rather than xc.
        assertEquals("m3u", a.preferenceHelper.getPlaylistType());
        EPGChannel first = realm.where(EPGChannel.class).findAll().get(0);
        boolean grouped = false;
        // The first stored channel's category_name must equal the name of a stored live category,
        // which shows that the M3U groups became categories.
        for (CategoryModel c : a.preferenceHelper.getLiveCategories()) grouped |= c.getName().equals(first.getCategory_name());
        assertTrue(grouped);
    }

    @Test
    public void refusedPanelEndsInNetworkErrorWithoutLogin() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = await(a);
        // Three refused device-info requests and no saved account: a toast, no route onwards.
        assertNull(next);
        assertEquals("Network Error! Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        // A null AppInfoModel shows that nothing from the panel was saved.
        assertNull(a.preferenceHelper.getAppInfoModel());
    }

    /** The settings a saved demo/demo login to the server leaves for the start-up. */
    private static DeviceHelper savedLogin(HttpServer server) {
        DeviceHelper settings = new DeviceHelper(RuntimeEnvironment.getApplication());
        settings.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        settings.setUserName("demo");
        settings.setPassword("demo");
        // An empty AppInfoModel is saved beside the account, so the settings hold both an account
        // and app info.
        settings.saveAppInfoModel(new AppInfoModel());
        return settings;
    }

    /**
     * With "every day" chosen, a start-up a minute after a load opens the home from the stored
     * playlist and keeps the load's time; with "every time" it loads the playlist again.
     */
    @Test
    public void startUpReloadsOnlyOnceTheUpdatePeriodIsOver() throws Exception {
        HttpServer server = XtreamStandIn.start(0);
        DeviceHelper settings = savedLogin(server);
        // One EPGChannel row gives start-up a stored playlist to open home from.
        realm().executeTransaction(r -> r.insertOrUpdate(new EPGChannel()));
        // last_playlist_date is in seconds, so current millis divided by 1000 minus 60 is one
        // minute ago; update_period 1 is the every-day choice named in the test comment.
        long minuteAgo = System.currentTimeMillis() / 1000 - 60;
        settings.prefs.edit().putInt("update_period", 1).putLong("last_playlist_date", minuteAgo).commit();
        Intent next = await(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(XCHomeActivity.class.getName(), next.getComponent().getClassName());
        // The date is unchanged, so this start-up did no reload.
        assertEquals(minuteAgo, settings.prefs.getLong("last_playlist_date", 0));

        // update_period 0, every time, reloads even one minute later, which moves the stored date
        // past minuteAgo.
        settings.prefs.edit().putInt("update_period", 0).commit();
        next = await(Robolectric.buildActivity(MainActivity.class).setup().get());
        server.stop(0);
        assertEquals(XCHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.prefs.getLong("last_playlist_date", 0) > minuteAgo);
    }

    /**
     * Marks made before a start-up reload ("every time") are there after it: the favourite and the
     * watched channel, the favourite movie with its resume point and the recent series.
     */
    @Test
    public void startUpReloadKeepsFavouritesHistoryAndResumePoints() throws Exception {
        HttpServer server = XtreamStandIn.start(0);
        DeviceHelper settings = savedLogin(server);
        settings.prefs.edit().putInt("update_period", 0).commit();
        Realm realm = realm();
        // This first start-up loads the playlist, so there are channels and a movie to mark.
        await(Robolectric.buildActivity(MainActivity.class).setup().get());
        String channel = realm.where(EPGChannel.class).findAll().get(1).getName();
        MovieModel movie = realm.where(MovieModel.class).findAll().get(0);
        realm.executeTransaction(new FavoriteTransaction(channel, true));
        realm.executeTransaction(new AddRecentTransaction(channel));
        realm.executeTransaction(r -> movie.setIs_favorite(true));
        // Stores a resume point of 5000 out of 10000 for the movie, and the idle runs any work
        // that left on the main looper.
        XCMoviePlayerActivity.saveResume(settings, movie, 5000, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        ResumeSeriesModel series = new ResumeSeriesModel();
        series.setName("Harbor Cases");
        series.setEpisode_pos(2);
        // Recent series are kept in preferences as a JSON list under series_recent_models plus the
        // profile's key suffix; this entry records episode position 2.
        settings.prefs.edit().putString("series_recent_models" + settings.getKeySuffix(), new Gson().toJson(Arrays.asList(series))).commit();

        await(Robolectric.buildActivity(MainActivity.class).setup().get());
        server.stop(0);
        XCHomeActivity home = Robolectric.buildActivity(XCHomeActivity.class).setup().get();
        // After the reload, the marked channel must be first among home's channels and the one
        // flagged is_selected, the recent movie must keep its favourite flag and time 5000, and
        // the recent series must keep episode position 2.
        assertEquals(channel, home.homeChannels.get(0).getName());
        assertEquals(channel, realm.where(EPGChannel.class).equalTo("is_selected", true).findFirst().getName());
        MovieModel resumed = realm.where(MovieModel.class).equalTo("is_recent", true).findFirst();
        assertTrue(resumed.isIs_favorite());
        assertEquals(5000, resumed.getTime());
        assertEquals(2, realm.where(SeriesModel.class).equalTo("is_recent", true).findFirst().getEpisode_pos());
    }

    @Test
    public void clearDataWipesLoginAndRestartsSplash() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login is written straight into preferences so the reset has something to clear.
        a.preferenceHelper.prefs.edit().putString("user_name", "demo").putString("password", "demo").commit();
        ClerarFragment dialog = new ClerarFragment();
        dialog.show(a.getSupportFragmentManager(), "clear");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(ViewIds.btn_ok).performClick();
        // The refused logout POST still runs the local reset.
        Intent next = await(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Cleared values must read back as empty strings, because a removed key would return the
        // null default instead.
        assertEquals("", a.preferenceHelper.prefs.getString("user_name", null));
        assertEquals("", a.preferenceHelper.prefs.getString("password", null));
    }
}

/*
 * Drives the three kinds of playlist load for the screens that extend it, and keeps the state
 * those loads share: the credentials or MAC address of the current login, the retry counter, the
 * stop flag and a main-thread handler. Each request's callback, whether it is an inner class here
 * or one of the shared callback classes, starts the next step through the public methods of this
 * class. Every step reaches the server through the URL saved in the preferences, so steps must run
 * in the order the chain sets. Loaded streams replace the stored ones inside a Realm transaction,
 * and the user's favourites and progress are copied onto the new objects first. A subclass
 * overrides doNextTask to receive the outcome and calls setStop to cancel.
 */
package com.welvonor.vu.player.player.parent.apps;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeSeriesModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;
import com.welvonor.vu.player.player.parent.remote.APIService;
import com.welvonor.vu.player.player.parent.remote.RetroClass;
import com.welvonor.vu.player.player.stalker.model.Channel;
import com.welvonor.vu.player.player.stalker.model.ChannelResponse;
import com.welvonor.vu.player.player.stalker.model.Movie;
import com.welvonor.vu.player.player.stalker.model.MovieResponse;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.BaseActivityCallback;
import unnamed.ChannelResponseCallback;
import unnamed.ChannelSaveTransaction;
import unnamed.DeviceHelper;
import unnamed.ListLoadCallback;
import unnamed.LocaleProvider;
import unnamed.M3uItem;
import unnamed.MultiRoleAdapter;
import unnamed.RealmRepository;
import unnamed.RealmTransaction;
import unnamed.StalkerResponseCallback;

/**
 * Shared loader of the playlist screens. A login (Xtream, M3U or MAC portal) runs as a chain of
 * requests, each callback starting the next step, that stores categories in the preferences and
 * streams in Realm and ends in doNextTask with the outcome.
 */
public class BaseActivity extends AppCompatActivity {

    public static boolean busy;

    /**
     * Holds the server URL, the playlist and login type and the three category lists that every
     * step reads. It is only set in onCreate, so no step can run before it.
     */
    public DeviceHelper preferenceHelper;
    public WordModels wordModels = new WordModels();
    public Realm realm;
    public int total_items;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, where the Realm
     * instance lives.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The credentials of the current Xtream login. Every player API request of the chain sends
     * them, and goToLogin sets them.
     */
    private String user_name = "";
    private String password = "";
    /**
     * Goes into the portal cookie of every request. It is set by mac_login and stays "" before
     * that.
     */
    private String mac_address = "";
    /**
     * Shared by every step of one chain. goToLogin and mac_login reset it to 0, and the static
     * helpers below are the only other way the callbacks read or change it.
     */
    private int retry_count;
    private boolean is_stop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = new DeviceHelper(this);
        // Every screen gets the one instance RealmRepository holds. A subclass must call
        // super.onCreate before it touches realm or preferenceHelper.
        realm = RealmRepository.getInstance().realm;
    }

    /**
     * Receives the end of a loading chain: true when the playlist was stored.
     */
    public void doNextTask(boolean isSuccess) {
    }

    /**
     * true stops the running chain: every callback checks it before the next request.
     */
    public void setStop(boolean stop) {
        // Only requests not yet sent are stopped. A response already on its way is still stored,
        // because StreamCallback and PortalVodCallback save before they test the flag. A stopped
        // chain never reaches doNextTask.
        is_stop = stop;
    }

    // Accessors used by the callbacks of the chain
    public static boolean isLoadingCancelled(BaseActivity activity) {
        // isStopped reads the same flag and returns the same value.
        return activity.is_stop;
    }

    public static boolean isStopped(BaseActivity activity) {
        return activity.is_stop;
    }

    public static boolean isFinished(BaseActivity activity) {
        // Also true while the activity is finishing, so a callback does not start a request for a
        // closing screen.
        return activity.is_stop || activity.isFinishing();
    }

    public static int getRetryCount(BaseActivity activity) {
        return activity.retry_count;
    }

    public static int retryCount(BaseActivity activity) {
        return activity.retry_count;
    }

    public static int getCatRetryApiCount(BaseActivity activity) {
        // All three getters read the single counter of the chain, so a retry taken in one step is
        // still counted by the next unless resetRetryCount runs between them.
        return activity.retry_count;
    }

    public static void resetRetryCount(BaseActivity activity) {
        activity.retry_count = 0;
    }

    public static int getAndIncrementRetryCount(BaseActivity activity) {
        // Returns the value before the increment: on a fresh chain the first call gives 0 and
        // leaves 1.
        return activity.retry_count++;
    }

    public static void incrementRetryCount(BaseActivity activity) {
        activity.retry_count++;
    }

    public static void cancelApiTimeoutHandler(BaseActivity activity) {
        // Removes every pending callback and message of the handler, whoever posted it, not only
        // the timeouts.
        activity.handler.removeCallbacksAndMessages(null);
    }

    /**
     * The screens keep their own loading views; the chain only ends pending timeouts here.
     */
    public static void dismissLoading(BaseActivity activity) {
        cancelApiTimeoutHandler(activity);
    }

    public static String getUserName(BaseActivity activity) {
        return activity.user_name;
    }

    public static String getPassword(BaseActivity activity) {
        return activity.password;
    }

    // ---------------------------------------------------------------- Xtream Codes

    /**
     * Takes username and password from the URL query, else from the saved login, and logs in as
     * an Xtream Codes playlist.
     */
    public void goToLogin(String url, WordModels words) {
        if (words != null) {
            wordModels = words;
        }
        Uri uri = Uri.parse(url);
        // The query of the URL wins over the saved login. A URL without username or password falls
        // back to the values in the preferences, one parameter at a time.
        String user = uri.getQueryParameter("username");
        String pass = uri.getQueryParameter("password");
        user_name = user != null ? user : preferenceHelper.getUserName();
        password = pass != null ? pass : preferenceHelper.getPassword();
        // Cleared so that a stop left from an earlier load does not halt this chain at its first
        // callback.
        is_stop = false;
        retry_count = 0;
        // Saved before the request is sent, so it is already set even when the login fails.
        preferenceHelper.setPlaylistType("xc");
        authentication(url);
    }

    /**
     * XUI panels answer the same player API, so they log in the same way.
     */
    public void goToXUILogin(String url, WordModels words) {
        goToLogin(url, words);
    }

    /**
     * Sends the player API login to the URL's scheme, host and port. Its callback (step 6) stores
     * the account and goes on to the categories, or falls back to loading the URL as M3U.
     */
    public void authentication(String url) {
        Uri uri = Uri.parse(url);
        String base = (uri.getScheme() == null ? "http" : uri.getScheme()) + "://" + uri.getHost()
                + (uri.getPort() == -1 ? "" : ":" + uri.getPort()) + "/";
        // Saved before the request because api() reads it for every later step of the chain.
        preferenceHelper.setServerUrl(base);
        // The full URL, query included, goes to the callback along with step 6, which selects the
        // branch of that shared callback.
        RetroClass.getAPIService(base).authentication(user_name, password)
                .enqueue(new StalkerResponseCallback(this, url, 6));
    }

    private APIService api() {
        // Reads the saved URL at every call, so each step uses whatever authentication,
        // mac_login's caller or saveM3UData saved last.
        return RetroClass.getAPIService(preferenceHelper.getServerUrl());
    }

    public void getLiveCategory() {
        // The number tells the shared callback which category list it received: 2 live, 1 VOD, 3
        // series.
        api().get_live_categories(user_name, password).enqueue(new BaseActivityCallback(this, 2));
    }

    public void getVodCategory() {
        api().get_vod_categories(user_name, password).enqueue(new BaseActivityCallback(this, 1));
    }

    public void getSeriesCategory() {
        api().get_series_categories(user_name, password).enqueue(new BaseActivityCallback(this, 3));
    }

    /**
     * Last step of the categories: replaces the stored streams with the live ones, then movies and
     * series follow (StreamCallback).
     */
    public void getLiveStreams() {
        // Runs as its own synchronous transaction before the request is sent, so its changes are
        // made even if the request fails.
        realm.executeTransaction(new MultiRoleAdapter(7));
        api().get_live_streams(user_name, password).enqueue(new StreamCallback(0));
    }

    /**
     * Stores one list of streams and requests the next; a failed list is skipped. The end reports
     * success when any live channel or movie was stored.
     */
    private final class StreamCallback implements retrofit2.Callback {
        /**
         * 0 for live channels, 1 for movies, 2 for series; next() sends the request of the step
         * that follows.
         */
        private final int step;

        StreamCallback(int step) {
            this.step = step;
        }

        @Override
        public void onResponse(Call call, Response response) {
            // An error response has a null body, and null is no List, so that list is skipped and
            // the chain goes on.
            if (response.body() instanceof List) {
                List models = (List) response.body();
                // The whole list of its kind: it replaces every stored one, keeping their marks
                new ListLoadCallback(BaseActivity.this, storedModels(realm, models, true), models, new ArrayList()).onData(new ArrayList());
            }
            // Called on every response, stored or not, so a bad list never stalls the chain.
            next();
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            next();
        }

        private void next() {
            // Leaving here means doNextTask is never called for this chain, so the screen gets no
            // outcome.
            if (is_stop) {
                return;
            }
            if (step == 0) {
                api().get_vod_streams(user_name, password).enqueue(new StreamCallback(1));
            } else if (step == 1) {
                api().get_series(user_name, password).enqueue(new StreamCallback(2));
            } else {
                // Judged on what Realm holds after the load, not on this load alone. Series alone
                // do not count, and neither do any marked channels or movies still stored.
                doNextTask(hasStoredPlaylist());
            }
        }
    }

    /**
     * Whether a stored playlist is there: any channel or movie in Realm.
     */
    public boolean hasStoredPlaylist() {
        return realm.where(EPGChannel.class).findAll().size() > 0
                || realm.where(MovieModel.class).findAll().size() > 0;
    }

    /**
     * Stores loaded streams (models and the two extra lists) in one transaction, replacing objects
     * with the same key; results is the stored query that models replace (null: the stored ones
     * with their names). The user's marks move from the replaced objects to the loaded ones, and
     * the saved recent series are marked again.
     */
    public void saveLoadedModels(RealmResults results, List models, List extras, List moviesExtras) {
        // executeTransaction runs the block at once on this thread and commits it as one. The
        // marks are copied and the old objects deleted before the inserts: the stored results are
        // a live query, so an insert first would put the new objects into them and keepMarks would
        // delete those too.
        realm.executeTransaction(r -> {
            // The marks are set on the loaded objects before they are inserted, so the insert
            // stores them together with the rest.
            keepMarks(results != null ? results : storedModels(r, models, false), models);
            keepMarks(storedModels(r, extras, false), extras);
            keepMarks(storedModels(r, moviesExtras, false), moviesExtras);
            r.insertOrUpdate(models);
            r.insertOrUpdate(extras);
            r.insertOrUpdate(moviesExtras);
            // Runs after the inserts, once the loaded series are stored under their names.
            for (ResumeSeriesModel recent : preferenceHelper.getSeriesRecentModels()) {
                new RealmTransaction(recent, 0).execute(r);
            }
        });
    }

    /**
     * The stored objects of the class of models (null for an empty list): all of them, or those
     * with the names of models.
     */
    public static RealmResults storedModels(Realm realm, List models, boolean all) {
        // The null is keepMarks' sign that there is nothing to keep or delete.
        if (models.isEmpty()) {
            return null;
        }
        // The class of the first item decides the query, so a list must hold one class only.
        RealmQuery query = realm.where(((RealmModel) models.get(0)).getClass());
        if (all) {
            return query.findAll();
        }
        String[] names = new String[models.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(models.get(i));
        }
        // Matches by name and not by key, so a stored object with the same name but another num is
        // found, and a stored object with the same num but another name is not. Example: loading
        // "A" and "B" finds every stored object of the class named "A" or "B".
        return query.in("name", names).findAll();
    }

    private static String nameOf(Object model) {
        if (model instanceof EPGChannel) {
            return ((EPGChannel) model).getName();
        }
        // Anything that is neither an EPGChannel nor a MovieModel is cast to SeriesModel, so any
        // other class throws ClassCastException here.
        return model instanceof MovieModel ? ((MovieModel) model).getName() : ((SeriesModel) model).getName();
    }

    /**
     * Inside a transaction: gives each loaded model the marks of the stored object with its name
     * (favourite and watched channel; favourite movie and its resume point; favourite series) and
     * deletes the stored objects.
     */
    public static void keepMarks(RealmResults stored, List models) {
        if (stored == null) {
            return;
        }
        // The loaded models by class and name, so that each stored object finds its own at once
        HashMap<String, List<Object>> byName = new HashMap<>();
        for (Object model : models) {
            // A list may hold several models with the same name; each of them gets the marks of
            // the stored object with that name.
            byName.computeIfAbsent(model.getClass().getName() + "/" + nameOf(model), k -> new ArrayList<>()).add(model);
        }
        // Iterates a copy because deleteFromRealm removes the object from the live results, which
        // would shift a loop running over them directly.
        for (Object old : new ArrayList<Object>(stored)) {
            // Every stored object is deleted once this loop ends, whether or not a loaded model
            // took its marks. A stored favourite whose name is missing from the new list is lost.
            for (Object model : byName.getOrDefault(old.getClass().getName() + "/" + nameOf(old), new ArrayList<>())) {
                if (old instanceof EPGChannel) {
                    ((EPGChannel) model).setIs_favorite(((EPGChannel) old).isIs_favorite());
                    ((EPGChannel) model).setIs_selected(((EPGChannel) old).isIs_selected());
                    ((EPGChannel) model).setSelected_time(((EPGChannel) old).getSelected_time());
                } else if (old instanceof MovieModel) {
                    ((MovieModel) model).setIs_favorite(((MovieModel) old).isIs_favorite());
                    ((MovieModel) model).setIs_recent(((MovieModel) old).isIs_recent());
                    ((MovieModel) model).setRecent_mil(((MovieModel) old).getRecent_mil());
                    ((MovieModel) model).setTime(((MovieModel) old).getTime());
                    ((MovieModel) model).setPro(((MovieModel) old).getPro());
                } else {
                    ((SeriesModel) model).setIs_favorite(((SeriesModel) old).isIs_favorite());
                }
            }
            ((RealmObject) old).deleteFromRealm();
        }
    }

    /**
     * Marks the series named by a resume entry as recently watched, at its saved position.
     */
    public static void markSeriesRecent(ResumeSeriesModel model, Realm realm) {
        // Only the first series with that name is marked. The setters change a managed object, so
        // a write transaction must be open, as it is in saveLoadedModels.
        SeriesModel series = realm.where(SeriesModel.class).equalTo("name", model.getName()).findFirst();
        // A resume entry whose series is not in the stored playlist is skipped.
        if (series != null) {
            series.setIs_recent(true);
            series.setSeason_pos(model.getSeason_pos());
            series.setEpisode_pos(model.getEpisode_pos());
        }
    }

    // ---------------------------------------------------------------- M3U

    /**
     * Downloads and parses the playlist off the main thread, then stores its channels and movies
     * with their group titles (as live and movie categories) and reports whether any was found.
     */
    public void reloadM3UData(String url, WordModels words) {
        if (words != null) {
            wordModels = words;
        }
        // Saved before the download, so it is set even if the playlist turns out empty.
        preferenceHelper.setPlaylistType("m3u");
        // The download runs off the main thread because Android refuses network access on it.
        new Thread(() -> {
            List<M3uItem> items = new ArrayList<>();
            // Any failure while opening, reading or parsing leaves items empty. items is only
            // replaced once parse returns, so a partial list is never kept, and saveM3UData then
            // reports false.
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // 15 seconds to connect and 30 seconds between reads.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                try (InputStream in = connection.getInputStream()) {
                    items = M3uItem.parse(in);
                }
            } catch (Exception ignored) {
            }
            List<M3uItem> result = items;
            // Control goes back to the UI thread because the Realm instance belongs to it and
            // Realm refuses use from another thread.
            runOnUiThread(() -> saveM3UData(url, result));
        }).start();
    }

    private void saveM3UData(String url, List<M3uItem> items) {
        // A load stopped during the download stores nothing and never calls doNextTask.
        if (is_stop) {
            return;
        }
        ArrayList<EPGChannel> channels = new ArrayList<>();
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        ArrayList<MovieModel> movies = new ArrayList<>();
        LinkedHashSet<String> movieGroups = new LinkedHashSet<>();
        for (M3uItem item : items) {
            // Xtream-style lists write movie URLs with a /movie/ path: these are movies, not channels
            String path = item.url == null ? null : Uri.parse(item.url).getPath();
            // Example: a path of "/movie/u/p/1.mp4" makes a movie. A null url skips this test and
            // goes to EPGChannel.fromM3UItem.
            if (path != null && path.contains("/movie/")) {
                // Movies and channels each count from 1 in list order.
                MovieModel movie = MovieModel.fromM3UItem(item, movies.size() + 1);
                movieGroups.add(movie.getCategory_name());
                movies.add(movie);
                continue;
            }
            EPGChannel channel = EPGChannel.fromM3UItem(item);
            // An entry that fromM3UItem returns null for is dropped and uses up no number.
            if (channel != null) {
                channel.setNum(channels.size() + 1);
                // M3U groups have no ids, so the group title serves as the id, just as in the
                // category entries built below.
                channel.setCategory_id(channel.getCategory_name());
                groups.add(channel.getCategory_name());
                channels.add(channel);
            }
        }
        // Nothing is stored and the preferences are left as they were.
        if (channels.isEmpty() && movies.isEmpty()) {
            doNextTask(false);
            return;
        }
        ArrayList<CategoryModel> categories = new ArrayList<>();
        // The fixed entries come first, then the groups in the order they were first seen; the
        // LinkedHashSet drops repeated titles.
        categories.add(new CategoryModel("resume_id", wordModels.getRecently_viewed()));
        categories.add(new CategoryModel("all_id", wordModels.getAll()));
        categories.add(new CategoryModel("fav_id", wordModels.getFavorite()));
        for (String group : groups) {
            categories.add(new CategoryModel(group, group));
        }
        preferenceHelper.setLiveCategories(categories);
        // Without movies the list stays empty, so the home shows no movie entry.
        ArrayList<CategoryModel> movieCategories = new ArrayList<>();
        if (!movies.isEmpty()) {
            movieCategories.add(new CategoryModel("resume_id", wordModels.getResume_to_watch()));
            movieCategories.add(new CategoryModel("all_id", wordModels.getAll()));
            movieCategories.add(new CategoryModel("fav_id", wordModels.getFavorite()));
        }
        for (String group : movieGroups) {
            movieCategories.add(new CategoryModel(group, group));
        }
        preferenceHelper.setMovieCategories(movieCategories);
        // An M3U playlist carries no series, so an earlier playlist's series categories are
        // cleared.
        preferenceHelper.setSeriesCategories(new ArrayList());
        // The playlist URL takes the server URL's place for this playlist type.
        preferenceHelper.setServerUrl(url);
        realm.executeTransaction(new MultiRoleAdapter(9));
        // Whole lists: each replaces every stored object of its kind, so no other playlist's stay
        saveLoadedModels(storedModels(realm, channels, true), channels, new ArrayList(), new ArrayList());
        saveLoadedModels(storedModels(realm, movies, true), movies, new ArrayList(), new ArrayList());
        // Reports success once at least one channel or movie was found, whatever the stored
        // counts.
        doNextTask(true);
    }

    // ---------------------------------------------------------------- MAC portal

    private String auth(String token) {
        // The portal token goes in the Authorization header of every step after the token step.
        return "Bearer " + token;
    }

    private String referer() {
        // Example: a saved server URL ending in "/stalker_portal" gives that URL plus "/c/".
        return preferenceHelper.getServerUrl() + "/c/";
    }

    private String cookie() {
        // Every portal request carries the MAC, the English language and the app's time zone as
        // cookies.
        return "mac=" + mac_address + "; stb_lang=en; timezone=" + PurpleApp.timeZoneId;
    }

    /**
     * Logs in to a MAC portal at url with mac (null: the device id). Paths under
     * "/stalker_portal" use the load.php requests, others portal.php.
     */
    public void mac_login(String url, String mac) {
        // With no mac given, the saved device_id is used, or "" when none is saved.
        mac_address = mac != null ? mac : preferenceHelper.sharedPreferences.getString("device_id", "");
        is_stop = false;
        retry_count = 0;
        // Runs synchronously before the first request is sent.
        realm.executeTransaction(new MultiRoleAdapter(8));
        // The test is made on the whole URL text, query included. api() and referer() read the
        // saved server URL, so it must already hold the portal's address when this is called.
        if (url.contains("stalker_portal")) {
            // Step 0 of BaseActivityCallback handles the load.php token.
            api().get_stalker_token_info(referer(), cookie()).enqueue(new BaseActivityCallback(this, 0));
        } else {
            getStalkerToken(url);
        }
    }

    /**
     * A new load starts from a database that keeps only what the user marked: favourite and
     * watched channels, favourite and started movies, favourite series. The load's saver
     * (saveLoadedModels) moves their marks to the loaded objects.
     */
    public static void clearUnmarkedModels(Realm realm) {
        // Deletes objects, so a write transaction must be open. A channel is kept when it is a
        // favourite or was watched, and a movie when it is a favourite or recent.
        realm.where(EPGChannel.class).equalTo("is_favorite", false).equalTo("is_selected", false).findAll().deleteAllFromRealm();
        realm.where(MovieModel.class).equalTo("is_favorite", false).equalTo("is_recent", false).findAll().deleteAllFromRealm();
        realm.where(SeriesModel.class).equalTo("is_favorite", false).findAll().deleteAllFromRealm();
    }

    // portal.php steps: token 4, profile 10, live genres 9, channels, VOD genres 5, last movies 8,
    // series genres 11, account 7
    public void getStalkerToken(String url) {
        // Any type other than "stalker" makes loadPhp() false, so movies are then asked for
        // through portal.php.
        preferenceHelper.setLoginType("portal");
        // The portal URL goes to the callback along with step 4.
        api().get_token_info(referer(), cookie()).enqueue(new StalkerResponseCallback(this, url, 4));
    }

    public void getProfile(String token) {
        // From here on the callback receives the token, so that each step can pass it on to the
        // next.
        api().get_profile(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 10));
    }

    public void getLiveGenre(String token) {
        api().get_live_genre(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 9));
    }

    public void getAllChannel(String token) {
        api().get_live_channels(auth(token), referer(), cookie()).enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                ChannelResponse body = (ChannelResponse) response.body();
                // A missing body or data list stores nothing, but the chain still moves on to the
                // VOD genres.
                if (body != null && body.getChannelData() != null && body.getChannelData().getData() != null) {
                    ArrayList<EPGChannel> channels = new ArrayList<>();
                    for (Channel item : body.getChannelData().getData()) {
                        EPGChannel channel = new EPGChannel();
                        try {
                            // A number that is not numeric leaves num at its default of 0.
                            channel.setNum(Integer.parseInt(item.getNumber()));
                        } catch (NumberFormatException e) {
                        }
                        channel.setName(item.getName());
                        channel.setCmd(item.getCmd());
                        channel.setStream_id(item.getId());
                        channel.setStream_icon(item.getLogo());
                        channel.setEpg_channel_id(item.getXmltv_id());
                        channel.setCategory_id(item.getTv_genre_id());
                        // Depends on the live genres step having saved its categories first; an
                        // unknown id gives "".
                        channel.setCategory_name(liveGenreName(item.getTv_genre_id()));
                        channel.setTv_archive(item.getArchive());
                        channels.add(channel);
                    }
                    realm.executeTransaction(new ChannelSaveTransaction(2, channels));
                }
                // Runs even when no channel was stored, unless the load was stopped.
                if (!is_stop) {
                    getVodGenre(token);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!is_stop) {
                    getVodGenre(token);
                }
            }
        });
    }

    /**
     * The title of a live genre that the live genres step stored, "" for none: the live screen
     * lists a portal's channels by their category name.
     */
    public String liveGenreName(String id) {
        return genreName(preferenceHelper.getLiveCategories(), id);
    }

    public void getVodGenre(String token) {
        api().get_vod_genre(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 5));
    }

    public void getLastMovies(String token) {
        // Asks only for the first page, sorted by "added".
        api().get_movie_models("*", "added", 0, 0, 0, "*", "*", "*", "", 1, auth(token), referer(), cookie())
                .enqueue(new StalkerResponseCallback(this, token, 8));
    }

    public void getSeriesGenre(String token) {
        api().get_series_genre(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 11));
    }

    public void getAccountInfo(String token) {
        api().get_account(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 7));
    }

    // The portal's movies (after the latest movies, then series genres, or on load.php the
    // account) and series (after the series genres, then account): every page of every genre,
    // stored under its genre's title.
    public void getMovieModels(String token, int p, int count) {
        (loadPhp() ? api().get_stalker_movie_models("*", "added", 0, 0, 0, "*", "*", "*", "", p, auth(token), referer(), cookie())
                : api().get_movie_models("*", "added", 0, 0, 0, "*", "*", "*", "", p, auth(token), referer(), cookie()))
                .enqueue(new PortalVodCallback(token, p, count, false));
    }

    private boolean loadPhp() {
        // Only the "stalker" login type uses the load.php requests. getStalkerToken sets "portal",
        // and this class sets no other value.
        return preferenceHelper.getLoginType().equals("stalker");
    }

    public void getSeriesModels(String token, int p, int count) {
        // Series always use the portal.php request; there is no load.php series step, so a
        // load.php chain skips series.
        api().get_series_models("*", "added", 0, 0, 0, "*", "*", "*", "", p, auth(token), referer(), cookie())
                .enqueue(new PortalVodCallback(token, p, count, true));
    }

    /**
     * Stores one page of the portal's movies or series and asks for the next; after the last page
     * (or a failed one) the genres get the resume, all and favourite entries the movie and series
     * screens list first, and the chain goes on.
     */
    private final class PortalVodCallback implements retrofit2.Callback {
        /**
         * The token is passed on to every later step.
         */
        private final String token;
        private final int page;
        /**
         * The number of items stored by the earlier pages; it numbers this page's models and
         * decides whether another page follows.
         */
        private final int count;
        private final boolean series;

        PortalVodCallback(String token, int page, int count, boolean series) {
            this.token = token;
            this.page = page;
            this.count = count;
            this.series = series;
        }

        @Override
        public void onResponse(Call call, Response response) {
            MovieResponse body = (MovieResponse) response.body();
            // A missing body or vod data counts as an empty page, which ends the paging and goes
            // to next(). Because the list is then empty, the test below never reaches the null
            // body.
            List<Movie> data = body == null || body.getVodData() == null ? new ArrayList<>() : body.getVodData().getData();
            // The genres are read from the preferences as the genre step saved them, and each
            // item's title is looked up by id.
            List<CategoryModel> genres = series ? preferenceHelper.getSeriesCategories() : preferenceHelper.getMovieCategories();
            ArrayList models = new ArrayList();
            for (Movie item : data) {
                String genre = genreName(genres, item.getCategory_id());
                // num is count + place on this page + 1: with count 28, the page's first item gets
                // 29.
                models.add(series ? SeriesModel.fromPortal(item, count + models.size() + 1, genre) : MovieModel.fromPortal(item, count + models.size() + 1, genre));
            }
            // null makes each page replace only the stored objects with its own names, so the
            // earlier pages stay. The page is stored even when the load was just stopped.
            saveLoadedModels(null, models, new ArrayList(), new ArrayList());
            if (is_stop) {
                return;
            }
            // Example: with a total of 70 and pages of 14, the page that brings count from 56 to
            // 70 ends the paging. An empty page ends it too, whatever the total says.
            if (!data.isEmpty() && count + data.size() < body.getVodData().getTotal_items()) {
                if (series) getSeriesModels(token, page + 1, count + data.size());
                else getMovieModels(token, page + 1, count + data.size());
            } else {
                next();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // A stopped load skips next() and never reaches doNextTask.
            if (!is_stop) {
                next();
            }
        }

        private void next() {
            if (series) {
                // Series lead with "recently viewed", movies with "resume to watch"; both then
                // list all and favourites.
                preferenceHelper.setSeriesCategories(withFixedEntries(preferenceHelper.getSeriesCategories(), wordModels.getRecently_viewed()));
                getAccountInfo(token);
            } else {
                preferenceHelper.setMovieCategories(withFixedEntries(preferenceHelper.getMovieCategories(), wordModels.getResume_to_watch()));
                // A load.php chain goes from movies straight to the account; a portal.php chain
                // loads the series genres, then the series, then the account.
                if (loadPhp()) getStalkerAccountInfo(token);
                else getSeriesGenre(token);
            }
        }
    }

    /**
     * The title of the genre with this id, "" for none.
     */
    public static String genreName(List<CategoryModel> genres, String id) {
        // A linear search that returns the first genre with an equal id.
        for (CategoryModel genre : genres) if (genre.getId().equals(id)) return genre.getName();
        return "";
    }

    /**
     * Resume, all and favourite entries, then the portal's genres without its own "*" (all).
     */
    private ArrayList<CategoryModel> withFixedEntries(List<CategoryModel> genres, String resume) {
        ArrayList<CategoryModel> list = new ArrayList<>();
        list.add(new CategoryModel("resume_id", resume));
        list.add(new CategoryModel("all_id", wordModels.getAll()));
        list.add(new CategoryModel("fav_id", wordModels.getFavorite()));
        // The portal's "*" genre is dropped, and so is any id ending in "_id". That keeps the
        // fixed entries of an earlier run from appearing twice when the saved list is processed
        // again.
        for (CategoryModel genre : genres) if (!genre.getId().equals("*") && !genre.getId().endsWith("_id")) list.add(genre);
        return list;
    }

    // load.php steps: profile 2, live genres 1, channels (pages), VOD genres 3, last movies 0,
    // movies, account 12
    public void getStalkerProfile(String token) {
        // Step 2 of the shared callback follows the load.php token.
        api().get_stalker_profile(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 2));
    }

    public void getStalkerLiveGenre(String token) {
        api().get_stalker_live_genre(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 1));
    }

    public void getStalkerAllChannel(String token) {
        // Starts paging through every genre ("*") at page 1.
        getStalkerAdultChannel(token, "*", 1);
    }

    /**
     * Page p (from 1) of the channels of genre; ChannelResponseCallback stores it and asks for the
     * next page, or the VOD genres after the last.
     */
    public void getStalkerAdultChannel(String token, String genre, int p) {
        // The callback keeps p, token and genre so that it can ask for page p + 1 of the same
        // genre.
        api().get_stalker_adult_channel(genre, p, auth(token), referer(), cookie())
                .enqueue(new ChannelResponseCallback(this, p, token, genre));
    }

    public void getStalkerVodGenre(String token) {
        api().get_stalker_vod_genre(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 3));
    }

    public void getStalkerLastMovies(String token) {
        // Asks only for the first page, sorted by "added"; step 0 of the shared callback handles
        // it.
        api().get_stalker_movie_models("*", "added", 0, 0, 0, "*", "*", "*", "", 1, auth(token), referer(), cookie())
                .enqueue(new StalkerResponseCallback(this, token, 0));
    }

    public void getStalkerAccountInfo(String token) {
        // Step 12 is the last one that shows in the load.php chain.
        api().get_stalker_account(auth(token), referer(), cookie()).enqueue(new StalkerResponseCallback(this, token, 12));
    }
}

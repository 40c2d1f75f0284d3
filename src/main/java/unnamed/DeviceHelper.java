/*
 * Wraps one SharedPreferences file with typed getters and setters, each reading or writing a
 * single key with a fixed default. Many methods are aliases that delegate to another getter or
 * setter, so several names share one key, and changing the key in the base method changes every
 * alias. Writes go through apply, so they return before the disk write ends, yet later reads on
 * the same object already see them. Per-account lists append getProfileKey to their key, so a
 * change of server or user name changes which stored lists are read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvonor.vu.player.player.mod.p006xc.model.LoginModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeSeriesModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ServerModel;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.stalker.model.Movie;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and account data in the "PREF" preferences file. prefs, preferences and
 * sharedPreferences are the same file. Lists and models are stored as Gson JSON; a missing list
 * reads as an empty list and a missing model as null.
 */
public class DeviceHelper {

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    /**
     * Gson is thread-safe, so one instance serves every read and write.
     */
    public final Gson gson = new Gson();
    /**
     * The parental-control password, "" until load() runs.
     */
    private String savedPassword = "";

    public DeviceHelper(Context context) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        prefs = preferences = sharedPreferences = context.getSharedPreferences("PREF", 0);
    }

    private String get(String key, String def) {
        // Returns def only when the key is absent; a key holding another type throws
        // ClassCastException.
        return prefs.getString(key, def);
    }

    private void put(String key, String value) {
        // apply writes in the background and reports no failure.
        prefs.edit().putString(key, value).apply();
    }

    private <T> T read(String key, Type type) {
        // The null default tells a missing key apart from stored JSON.
        String json = prefs.getString(key, null);
        // The cast is unchecked, so a wrong type argument fails only where the result is used.
        return json == null ? null : (T) gson.fromJson(json, type);
    }

    private <T> List<T> readList(String key, Type type) {
        List<T> list = read(key, type);
        // A stored JSON "null" also parses to null; the fallback list is new on each call, so
        // changes to it are not saved.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Reads the parental-control password (key "parent_password", "0000" when unset).
     */
    public void load() {
        // Caches the value, so later changes to parent_password are not seen until load runs
        // again.
        savedPassword = getLockPassword();
    }

    public String getSavedPassword() {
        return savedPassword;
    }

    public String getLockPassword() {
        return get("parent_password", "0000");
    }

    public String getParentPassword() {
        return getLockPassword();
    }

    public String getServerUrl() {
        return get("server_url", "");
    }

    /**
     * The server URL without a trailing slash, for paths that add their own.
     */
    public String getBaseUrl() {
        // The regex strips all trailing slashes, so "host/api//" becomes "host/api"; an unset URL
        // stays empty.
        return getServerUrl().replaceAll("/+$", "");
    }

    public void setServerUrl(String url) {
        put("server_url", url);
    }

    public String getUserName() {
        return get("user_name", "");
    }

    public String getUsername() {
        return getUserName();
    }

    public void setUserName(String name) {
        put("user_name", name);
    }

    public void setUsername(String name) {
        setUserName(name);
    }

    public String getPassword() {
        return get("password", "");
    }

    public void setPassword(String password) {
        put("password", password);
    }

    /**
     * "xc", "portal"/"stalker" or "m3u" (key "portal_type"). The login, playlist and server type
     * getters all read it.
     */
    public String getPlayerType() {
        return get("portal_type", "");
    }

    public void setPlayerType(String type) {
        put("portal_type", type);
    }

    /**
     * The login and playlist setters write the same key, so the last call wins.
     */
    public void setLoginType(String type) {
        setPlayerType(type);
    }

    public void setPlaylistType(String type) {
        setPlayerType(type);
    }

    public String getLoginType() {
        return getPlayerType();
    }

    public String getPlaylistType() {
        return getPlayerType();
    }

    public String getServerType() {
        return getPlayerType();
    }

    /**
     * 0 until detected: 46 TV, 35 Amazon TV, 12 other devices.
     */
    public int getPlatformType() {
        return prefs.getInt("platform_type", 0);
    }

    public void setPlatformType(int type) {
        // The same int key that getPlatformType reads; writing 0 sets it back to undetected.
        prefs.edit().putInt("platform_type", type).apply();
    }

    /**
     * Null until a language is saved.
     */
    public String getLanguageCode() {
        // Unlike getLanguage, which falls back to en, this tells an unset language apart.
        return get("language_code", null);
    }

    /**
     * The en default means callers always get a code, even before the user picks one.
     */
    public String getLanguage() {
        return get("language_code", "en");
    }

    /**
     * The MAC address the panel registered for this device (key "device_id").
     */
    public String getMacAddress() {
        return get("device_id", "");
    }

    public String getDeviceKey() {
        return get("device_key", "");
    }

    /**
     * The session token of the last portal sync (key "token", saved by its profile step).
     */
    public String getToken() {
        return get("token", "");
    }

    /**
     * The MAC and expiry date that the portal's account step answered; the MAC is also the one
     * the portal's later requests carry in their cookie.
     */
    public void setPortalAccount(String mac, String expireDate) {
        // Both keys go in one edit, so readers never see a new MAC beside the old expiry.
        prefs.edit().putString("mac_address", mac).putString("portal_expire_date", expireDate).apply();
    }

    /**
     * Distinct from getMacAddress, which reads device_id.
     */
    public String getPortalMac() {
        return get("mac_address", "");
    }

    public String getPortalExpireDate() {
        return get("portal_expire_date", "");
    }

    public AppInfoModel getAppInfoModel() {
        return read("APP_INFO_MODEL", AppInfoModel.class);
    }

    public AppInfoModel getAppInfo() {
        return getAppInfoModel();
    }

    public void saveAppInfoModel(AppInfoModel model) {
        // Saving null stores the JSON "null", which reads back as null.
        put("APP_INFO_MODEL", gson.toJson(model));
    }

    public LoginModel getLoginModel() {
        return read("login_models", LoginModel.class);
    }

    public ServerModel getServerModel() {
        return read("server_model", ServerModel.class);
    }

    public void saveServerModel(ServerModel model) {
        put("server_model", gson.toJson(model));
    }

    public void setServerModel(ServerModel model) {
        saveServerModel(model);
    }

    /**
     * Seconds of the last playlist load (key "last_playlist_date"); 0 forces a reload.
     */
    public void setLastLoginTime(long seconds) {
        // Stored as a long; setUpdateTime widens its int so both methods share one key.
        prefs.edit().putLong("last_playlist_date", seconds).apply();
    }

    public void setUpdateTime(int seconds) {
        setLastLoginTime(seconds);
    }

    public int getAutoUpdateIndex() {
        return prefs.getInt("update_period", 0);
    }

    public int getExternalPlayerIndex() {
        return prefs.getInt("external_player", 0);
    }

    public int getSubtitleSize() {
        // Stays 16 until the user picks a size; getTextSize reads the same key.
        return prefs.getInt("subtitle_size", 16);
    }

    public int getTextSize() {
        return getSubtitleSize();
    }

    public void setSubtitleSize(int size) {
        prefs.edit().putInt("subtitle_size", size).apply();
    }

    public boolean isSubtitleEnabled() {
        return prefs.getBoolean("subtitle_enable", false);
    }

    public boolean isSubtitlesEnabled() {
        return isSubtitleEnabled();
    }

    public String getTextColor() {
        // Colours are stored as strings; the subtitle text defaults to opaque white.
        return get("subtitle_color", "#ffffff");
    }

    public String getSubtitleTextColor() {
        return getTextColor();
    }

    public String getBackgroundColor() {
        // The default "#00ffffff" has alpha 00, so the subtitle background is fully transparent.
        return get("subtitle_bg_color", "#00ffffff");
    }

    public String getSubtitleBackgroundColor() {
        return getBackgroundColor();
    }

    /**
     * Appended to the per-account keys (hidden categories, resume lists): server URL plus user
     * name.
     */
    public String getProfileKey() {
        // No separator is added: server "srv" and user "bob" give "srvbob".
        return getServerUrl() + getUserName();
    }

    public String getKeySuffix() {
        return getProfileKey();
    }

    /**
     * TypeToken keeps the generic element type, so Gson builds CategoryModel objects rather than
     * maps.
     */
    private static final Type CATEGORIES = new TypeToken<List<CategoryModel>>() {}.getType();
    private static final Type IDS = new TypeToken<List<String>>() {}.getType();

    public List<CategoryModel> getLiveCategories() {
        // The raw category lists are global, not per account, unlike the hidden-id lists below.
        return readList("live_categories", CATEGORIES);
    }

    /**
     * A raw List; Gson serialises whatever elements it holds.
     */
    public void setLiveCategories(List categories) {
        put("live_categories", gson.toJson(categories));
    }

    public List<CategoryModel> getCategories() {
        return getLiveCategories();
    }

    public List<CategoryModel> getVodCategories() {
        return readList("vod_categories", CATEGORIES);
    }

    public List<CategoryModel> getMovieCategories() {
        return getVodCategories();
    }

    public void setVodCategories(List categories) {
        put("vod_categories", gson.toJson(categories));
    }

    public void setMovieCategories(List categories) {
        setVodCategories(categories);
    }

    public List<CategoryModel> getSeriesCategories() {
        return readList("series_categories", CATEGORIES);
    }

    public void setSeriesCategories(List categories) {
        put("series_categories", gson.toJson(categories));
    }

    /**
     * Ids of the categories the user hid, per account.
     */
    public List<String> getHiddenLiveCategories() {
        // The key is the prefix plus the profile key, so invisible_live_categories followed by
        // srvbob.
        return readList("invisible_live_categories" + getProfileKey(), IDS);
    }

    public List<String> getHiddenVodCategories() {
        return readList("invisible_vod_categories" + getProfileKey(), IDS);
    }

    public List<String> getHiddenSeriesCategories() {
        return readList("invisible_series_categories" + getProfileKey(), IDS);
    }

    /**
     * These aliases all read the same per-account hidden-live list.
     */
    public List<String> getLiveCategoryFilter() {
        return getHiddenLiveCategories();
    }

    public List<String> getLiveCategoryData() {
        return getHiddenLiveCategories();
    }

    public List<String> getCategoryKey() {
        return getHiddenLiveCategories();
    }

    public List<String> getVodCategoryFilter() {
        return getHiddenVodCategories();
    }

    public List<String> getMovieCategoryData() {
        return getHiddenVodCategories();
    }

    public List<String> getSeriesCategoryFilter() {
        return getHiddenSeriesCategories();
    }

    public List<String> getSeriesCategoryData() {
        return getHiddenSeriesCategories();
    }

    public List<ResumeModel> getVodResumeModels() {
        // Built on each call; the anonymous TypeToken keeps the ResumeModel element type for Gson.
        return readList("vod_resume_model" + getKeySuffix(), new TypeToken<List<ResumeModel>>() {}.getType());
    }

    public List<ResumeSeriesModel> getSeriesRecentModels() {
        return readList("series_recent_models" + getKeySuffix(), new TypeToken<List<ResumeSeriesModel>>() {}.getType());
    }

    public Movie getLastMovie() {
        // Not per account: the last_movie key has no profile key.
        return read("last_movie", Movie.class);
    }

    public List<Movie> getRecentMovies() {
        // recent_movies is shared across accounts, unlike the resume lists.
        return readList("recent_movies", new TypeToken<List<Movie>>() {}.getType());
    }

    public void setRecentMovies(List<Movie> movies) {
        // Replaces the whole stored list; nothing is appended.
        put("recent_movies", gson.toJson(movies));
    }
}

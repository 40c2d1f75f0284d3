/*
 * Static helpers that read settings through a new DeviceHelper on every call, so each call sees
 * the latest saved values. Several methods simply delegate to another one and return the same
 * result: getWords, loadWords and loadWordModels go to getWordModels, and isTv, isLargeScreen and
 * getEpgSetting go to their neighbours. The two sort label lists are matched to sort codes by
 * position alone, so their order is part of their contract.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;

import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;
import com.welvonor.vu.player.player.parent.parentmodel.LanguageModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.util.ArrayList;

/**
 * Device kind, UI words, time formats and URL helpers, read from the "PREF" preferences.
 */
public class LocaleProvider {

    /**
     * The words of the saved language ("language_code") from the panel's language list. Without a
     * match, a WordModels whose getters give their built-in texts.
     */
    public static WordModels getWordModels(Context context) {
        DeviceHelper helper = new DeviceHelper(context);
        AppInfoModel info = helper.getAppInfoModel();
        if (info != null) {
            for (LanguageModel language : info.getLanguageModels()) {
                // Matching ignores case, so a saved "EN" matches a code "en". A language with a
                // null word model is skipped and the search goes on, and the first match wins.
                if (helper.getLanguage().equalsIgnoreCase(language.getCode()) && language.getWordModel() != null) {
                    return language.getWordModel();
                }
            }
        }
        // Also reached when no app info has been saved.
        return new WordModels();
    }

    public static WordModels getWords(Context context) {
        return getWordModels(context);
    }

    public static WordModels loadWords(Context context) {
        return getWordModels(context);
    }

    public static WordModels loadWordModels(Context context) {
        return getWordModels(context);
    }

    /**
     * True when the start screen stored "tv" as the device type.
     */
    public static boolean isTvDevice(Context context) {
        // The constant comes first in the comparison, so a missing device_type simply gives false.
        return "tv".equals(new DeviceHelper(context).prefs.getString("device_type", ""));
    }

    public static boolean isTv(Context context) {
        return isTvDevice(context);
    }

    /**
     * Large and extra-large screens.
     */
    public static boolean isTablet(Context context) {
        // Masks out the size bits and compares them. The size constants grow with screen size, so
        // LARGE and XLARGE pass while SMALL and NORMAL fail.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreen(Context context) {
        return isTablet(context);
    }

    /**
     * The clock pattern of the "time_format" setting: 0 (default) 12-hour, otherwise 24-hour.
     */
    public static String getTimeFormat(Context context) {
        // For example, time_format 1 or any nonzero value gives "HH:mm", as in 13:05; 0 or an
        // unset value gives "hh:mm a", as in 01:05 PM.
        return new DeviceHelper(context).prefs.getInt("time_format", 0) == 0 ? "hh:mm a" : "HH:mm";
    }

    public static String getEpgSetting(Context context) {
        return getTimeFormat(context);
    }

    public static int getPlaylistPosition(Context context) {
        // Zero when no position has been saved.
        return new DeviceHelper(context).prefs.getInt("playlist_position", 0);
    }

    /**
     * Movie sort labels in the order of the sort codes: number, added, rating, A-Z, Z-A.
     */
    public static ArrayList getSortOptions(WordModels words) {
        // The picked index alone selects the sort code, so reordering these adds would make a
        // label apply a different sort.
        ArrayList<String> options = new ArrayList<>();
        options.add(words.getOrder_by_number());
        options.add(words.getOrder_by_added());
        options.add(words.getOrder_by_rating());
        options.add(words.getSort_a_z());
        options.add(words.getSort_z_a());
        return options;
    }

    /**
     * Series sort labels in the order of the series sort codes of RealmRepository.querySeries:
     * number, A-Z, Z-A, rating, last modified.
     */
    public static ArrayList getSeriesSortOptions(WordModels words) {
        // This order differs from getSortOptions from index 1 on, so the movie and series lists
        // cannot be swapped.
        ArrayList<String> options = new ArrayList<>();
        options.add(words.getOrder_by_number());
        options.add(words.getSort_a_z());
        options.add(words.getSort_z_a());
        options.add(words.getOrder_by_rating());
        options.add(words.getOrder_by_added());
        return options;
    }

    /**
     * A bare server address (no path, no query), as XUI panels are given.
     */
    public static boolean isXuiUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return uri.getHost() != null && uri.getQuery() == null && (path == null || path.isEmpty() || path.equals("/"));
    }

    /**
     * server/movie/user/password/streamId.extension, with one slash after the server.
     */
    public static String buildVodUrl(String server, String username, String password, String streamId, String extension) {
        return server.replaceAll("/+$", "") + "/movie/" + username + "/" + password + "/" + streamId + "." + extension;
    }
}

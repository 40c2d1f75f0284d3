/*
 * Holds the server constants and the shared adult category id lists, and refills the three global
 * category lists from stored data. Each loader reads the stored categories through a new
 * DeviceHelper, clears its target in place, then copies every category whose id is not hidden.
 * load and setup get the hidden ids from DeviceHelper instead of taking them as an argument.
 */
package unnamed;

import android.content.Context;

import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Server settings and the category lists the screens show. The loaders fill PurpleApp.liveCategoryList
 * (live), movieCategoryList (VOD) and seriesCategoryList (series) with the stored categories minus the hidden
 * ids, keeping the list objects so that screens holding them see the change.
 */
public class CategoryFilters {

    /**
     * The panel's device-info endpoint and the TMDB base URL; system properties override them.
     */
    public static final String USER_INFO_ENDPOINT = System.getProperty("panel.url", "http://127.0.0.1:8780/panel/device_info");
    public static final String tmdbUrl = System.getProperty("tmdb.url", "http://127.0.0.1:8782/tmdb/");
    public static final String CONFIG_VALUE = "";
    /**
     * The server's local time format (ServerModel time_now).
     */
    public static final SimpleDateFormat serverTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Hidden values, handed to Security.getUserObject as they are.
     */
    public static final String userData = "";
    public static final String userKey = "";
    public static final String userSecret = "";

    /**
     * Ids of adult categories, collected while categories load. The live list is also the list of
     * locked live categories, and the first id of each is left out of searches.
     */
    public static final ArrayList<String> adultLiveCategoryIds = new ArrayList<>();
    /**
     * These names all point to one list object, so adding to liveCategoryIds also adds to
     * lockedIds and lockedCategoryIds.
     */
    public static final ArrayList<String> liveCategoryIds = adultLiveCategoryIds;
    public static final ArrayList<String> lockedIds = adultLiveCategoryIds;
    public static final ArrayList<String> lockedCategoryIds = adultLiveCategoryIds;
    public static final ArrayList<String> adultMovieCategoryIds = new ArrayList<>();
    /**
     * The same aliasing holds for movies: both names refer to one list.
     */
    public static final ArrayList<String> movieCategoryIds = adultMovieCategoryIds;

    private static void fill(ArrayList target, List<CategoryModel> categories, List hiddenIds) {
        // Clearing first means a loader called twice adds no duplicates, and an empty stored list
        // leaves the target empty.
        target.clear();
        for (CategoryModel category : categories) {
            // Matching uses equals, so a hidden id of a different type from getId never matches.
            // For example, ids 1, 2, 3 with hidden [2] keep categories 1 and 3.
            if (!hiddenIds.contains(category.getId())) {
                target.add(category);
            }
        }
    }

    public static void applyLiveFilter(Context context, List hiddenIds) {
        // A new DeviceHelper is created on every call, so the stored list is read again each time.
        fill(PurpleApp.liveCategoryList, new DeviceHelper(context).getLiveCategories(), hiddenIds);
    }

    public static void applyVodFilter(Context context, List hiddenIds) {
        fill(PurpleApp.movieCategoryList, new DeviceHelper(context).getVodCategories(), hiddenIds);
    }

    public static void applySeriesFilter(Context context, List hiddenIds) {
        fill(PurpleApp.seriesCategoryList, new DeviceHelper(context).getSeriesCategories(), hiddenIds);
    }

    /**
     * Each load method does the same as its apply method; init refreshes only the live categories.
     */
    public static void loadLiveCategories(Context context, List hiddenIds) {
        applyLiveFilter(context, hiddenIds);
    }

    public static void loadVodCategories(Context context, List hiddenIds) {
        applyVodFilter(context, hiddenIds);
    }

    public static void loadSeriesCategories(Context context, List hiddenIds) {
        applySeriesFilter(context, hiddenIds);
    }

    public static void init(Context context, List hiddenIds) {
        applyLiveFilter(context, hiddenIds);
    }

    /**
     * The VOD and series loaders read the current account's hidden ids themselves; the key
     * argument is not needed for that.
     */
    public static void load(Context context, String key) {
        applyVodFilter(context, new DeviceHelper(context).getHiddenVodCategories());
    }

    /**
     * The series counterpart of load, which also ignores key.
     */
    public static void setup(Context context, String key) {
        applySeriesFilter(context, new DeviceHelper(context).getHiddenSeriesCategories());
    }
}

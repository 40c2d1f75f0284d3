/*
 * Application subclass that keeps app-wide state in static fields: the running instance, the
 * device time zone captured at start, the version name, and the category lists for live, movie and
 * series content.
 */
package com.welvonor.vu.player.player.parent.apps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import unnamed.BaseApplication;

public class PurpleApp extends BaseApplication {

    public static String sessionKey = "";
    public static PurpleApp instance;
    public static String timeZoneId = "";
    public static long startMillis;

    // Initializes the DCC runtime when it is bundled with the app
    static {
        try {
            // The class is looked up by reflection, and any failure, including its absence, is
            // ignored so the app still loads.
            Class.forName("amimo.dcc.DccApplication").getMethod("initDcc").invoke(null);
        } catch (Throwable ignored) {}
    }

    public static ArrayList movieCategoryList = new ArrayList();
    public static ArrayList liveCategoryList = new ArrayList();
    public static ArrayList seriesCategoryList = new ArrayList();
    /**
     * The live, movie and series categories under the home screen's names.
     */
    public static ArrayList liveCategories = liveCategoryList, movieCategories = movieCategoryList, seriesCategories = seriesCategoryList;
    public static String versionName = "";
    public static String appKey;

    public List entries = new ArrayList();
    public List filters = new ArrayList();
    public List groups = new ArrayList();

    /**
     * Must be called explicitly. Until then, and when the package lookup fails, versionName stays
     * empty.
     */
    public void loadVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo != null ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is null until onCreate runs.
        instance = this;
        timeZoneId = TimeZone.getDefault().getID();
    }
}

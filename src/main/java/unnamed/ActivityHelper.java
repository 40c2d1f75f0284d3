/*
 * Static helpers shared by activities. setup and its aliases switch the window to sticky full
 * screen, and init also fixes where the account file lives, which saveAccount and readAccountFile
 * then write and read as Base64 of JSON. The rest derive device ids, portal URLs and a YouTube
 * handler, clear the in-memory category lists, and format or parse dates, durations and progress.
 * The account file calls depend on init having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.AppInfoModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen set-up, device ids, the saved account file and date helpers.
 */
public class ActivityHelper {

    /**
     * Empty array; nothing here adds to it.
     */
    public static DateFormatKind[] formats = new DateFormatKind[0];
    /**
     * Where the account file lives; set by init.
     */
    private static File accountFile;

    /**
     * Full screen: hides the status and navigation bars until the user swipes them in.
     */
    public static void setup(Activity activity) {
        // The flags replace any visibility flags the decor view held before.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * apply, setupActivity and setupWindow all just call setup.
     */
    public static void apply(Activity activity) {
        setup(activity);
    }

    public static void setupActivity(Activity activity) {
        setup(activity);
    }

    public static void setupWindow(Activity activity) {
        setup(activity);
    }

    /**
     * The start screen's set-up; also places the account file in the app's files folder.
     */
    public static void init(Activity activity) {
        setup(activity);
        accountFile = new File(activity.getFilesDir(), "account");
    }

    /**
     * The panel's account as Base64 of its JSON, or null when none was saved.
     */
    public static String readAccountFile() throws Exception {
        // Returns the file text as stored, still Base64, for the caller to decode; before init
        // accountFile is null and this gives null, and read errors are thrown.
        return accountFile != null && accountFile.exists() ? new String(Files.readAllBytes(accountFile.toPath()), StandardCharsets.UTF_8) : null;
    }

    public static void saveAccount(AppInfoModel model) {
        try {
            // Model to JSON by Gson, to UTF-8, to single-line Base64, replacing the old file: the
            // form readAccountFile hands back. Before init the null accountFile throws inside the
            // try and nothing is written.
            Files.write(accountFile.toPath(), Base64.encode(new Gson().toJson(model).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (Exception ignored) {
            // The preferences still hold the account.
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /**
     * Adds "http://" to a portal address given without a scheme.
     */
    public static String buildPortalUrl(String url) {
        url = url.trim();
        return url.contains("://") ? url : "http://" + url;
    }

    /**
     * The portal page of a portal's scheme, host and port (served by /portal.php), or of its
     * /stalker_portal path (served by load.php).
     */
    public static String buildMacLoginUrl(String baseUrl) {
        return baseUrl + "/c/";
    }

    /**
     * Forgets the categories and ids loaded in memory. The argument is not used.
     */
    public static void clearAll(Context context) {
        // The lists are cleared in place, so every holder of these same list objects sees them
        // empty.
        PurpleApp.liveCategoryList.clear();
        PurpleApp.movieCategoryList.clear();
        PurpleApp.seriesCategoryList.clear();
        CategoryFilters.adultLiveCategoryIds.clear();
        CategoryFilters.adultMovieCategoryIds.clear();
    }

    /**
     * The installed app that opens YouTube watch links, or null.
     */
    public static ApplicationInfo findYoutubePlayer(Context context) {
        // The watch URL has no video id and serves only to find apps that handle such links; the
        // first whose package name contains "youtube" wins.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo.packageName.contains("youtube")) {
                return info.activityInfo.applicationInfo;
            }
        }
        return null;
    }

    /**
     * Seconds since the epoch as dd/MM/yyyy; "" for null.
     */
    public static String formatDate(Long seconds) {
        // Seconds become milliseconds first and are shown in the device's time zone and locale.
        return seconds == null ? "" : formatDate("dd/MM/yyyy", seconds * 1000);
    }

    public static String formatDate(String pattern, long millis) {
        // A new formatter per call, since SimpleDateFormat is not thread safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Rewrites a date from one pattern to another; "" when it does not parse.
     */
    public static String formatDate(String inPattern, String outPattern, String value) {
        try {
            // Locale.US keeps month names and digits the same on every device; any failure, such
            // as a null value or a bad pattern, gives the empty result.
            return new SimpleDateFormat(outPattern, Locale.US).format(new SimpleDateFormat(inPattern, Locale.US).parse(value));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * reformatDate and convertDate are plain aliases of the three-argument formatDate.
     */
    public static String reformatDate(String inPattern, String outPattern, String value) {
        return formatDate(inPattern, outPattern, value);
    }

    public static String convertDate(String inPattern, String outPattern, String value) {
        return formatDate(inPattern, outPattern, value);
    }

    /**
     * An EPG time "yyyy-MM-dd HH:mm:ss"; the epoch when it does not parse.
     */
    public static Date parseDate(String value) {
        try {
            // Parsed in the device's time zone; the epoch on failure means callers never get null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(value);
        } catch (Exception e) {
            return new Date(0);
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" in the given time zone as milliseconds; 0 when it does not parse.
     */
    public static long toMillis(String value, String timeZoneId) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // An unknown zone id makes TimeZone.getTimeZone fall back to GMT rather than fail.
            format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            return format.parse(value).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Minutes as "1h 35m" (or "35m").
     */
    public static String formatDuration(int minutes) {
        // Example: 95 gives "1h 35m", 35 gives "35m", 60 gives "1h 0m".
        return (minutes >= 60 ? minutes / 60 + "h " : "") + minutes % 60 + "m";
    }

    /**
     * Milliseconds as H:mm:ss, or mm:ss under an hour.
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Example: 3,725,000 ms is 3725 s, shown "1:02:05"; 125,000 ms is "02:05". Hours are not
        // padded.
        return seconds >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * position as a percentage of duration; 0 while the duration is unknown.
     */
    public static int progressPercent(long position, long duration) {
        // Example: 30,000 of 120,000 gives 25; the product is a long, so ordinary lengths do not
        // overflow, and a position past the end gives more than 100.
        return duration <= 0 ? 0 : (int) (position * 100 / duration);
    }
}

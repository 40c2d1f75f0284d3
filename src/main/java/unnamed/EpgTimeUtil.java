/*
 * Static helpers for the EPG screens: thin wrappers that rename ActivityHelper's date formatting
 * and parsing, a title decoder that accepts Base64, a language-name lookup, and detection of
 * installed VLC and MX Player apps through package-manager queries. ExternalPlayerListener relies
 * on the player lookups to decide whether it can launch a stream.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date, EPG text and external-player helpers of the live and home screens, beside those of
 * ActivityHelper.
 */
public class EpgTimeUtil extends ActivityHelper {

    /**
     * Expiry seconds as dd/MM/yyyy.
     */
    public static String formatExpDate(Long seconds) {
        // Delegates to the inherited formatDate overload that takes a Long.
        return formatDate(seconds);
    }

    public static void setSessionData(String session) {
        SessionStore.set(session);
    }

    public static String convertDateFormat(String inPattern, String outPattern, String value) {
        return formatDate(inPattern, outPattern, value);
    }

    public static Date parseTime(String value) {
        return parseDate(value);
    }

    public static String formatTime(String pattern, long millis) {
        return formatDate(pattern, millis);
    }

    public static String formatDuration(long millis) {
        return formatTime(millis);
    }

    /**
     * EPG titles arrive as they are or Base64 encoded; a title that does not decode is shown as
     * given.
     */
    public static String formatTitle(String title) {
        // Null becomes an empty string, so callers can set the result on views directly.
        if (title == null) return "";
        try {
            // Base64.decode throws IllegalArgumentException on bad input, and the catch turns that
            // into the original title.
            byte[] bytes = android.util.Base64.decode(title, android.util.Base64.DEFAULT);
            String text = new String(bytes, "UTF-8");
            // A replacement character means the bytes were not valid UTF-8, such as a plain title
            // that happened to parse as Base64, so the raw title is kept.
            return text.contains("\uFFFD") ? title : text;
        } catch (Exception e) {
            return title;
        }
    }

    /**
     * The display name of a track language code; "" stays "".
     */
    public static String languageName(String code) {
        if (code == null || code.isEmpty()) return "";
        // The display name follows the device's default locale, so code fr shows French on an
        // English device.
        return new Locale(code).getDisplayLanguage();
    }

    /**
     * The first app of package that views a video, or null when it is not installed.
     */
    private static ResolveInfo findPlayer(Context context, String packageName) {
        // The query asks which activities of that one package can view an http video; the URI
        // itself is never opened.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://x/v.mp4"), "video/*").setPackage(packageName);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        // When the app has several matching activities, the first one is used.
        return list.isEmpty() ? null : list.get(0);
    }

    public static ResolveInfo findVlcPlayer(Context context) {
        return findPlayer(context, "org.videolan.vlc");
    }

    /**
     * The MX Player package and activity, the free one before the pro one; null when neither is
     * installed.
     */
    public static Result findMxPlayer(Context context) {
        // The order sets the preference: when both are installed, the free edition wins.
        for (String name : new String[]{"com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.pro"}) {
            ResolveInfo info = findPlayer(context, name);
            // The resolved activity class is returned with the package so the caller can target it
            // explicitly.
            if (info != null) return new Result(name, info.activityInfo.name);
        }
        return null;
    }
}

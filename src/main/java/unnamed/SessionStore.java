/*
 * The override lives in a static field, so it lasts for the whole process and is shared by all
 * callers. get recomputes the fallback on every call.
 */
package unnamed;

import android.content.Context;

/**
 * Id of this device's session with the panel: the Android id unless another was set; set(null)
 * returns to it.
 */
public final class SessionStore {
    public static String session;

    public static String get(Context context) {
        return session != null ? session : ActivityHelper.getAndroidId(context);
    }

    public static void set(String value) {
        session = value;
    }
}

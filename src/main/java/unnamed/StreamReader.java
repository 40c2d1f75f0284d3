/*
 * Keeps one StreamReader for the whole process, created by the first getInstance call while the
 * class lock is held.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Holds the app's one Volley request queue; GetDataRequest creates it on first use.
 */
public class StreamReader {

    public static Context context;
    private static StreamReader instance;
    public RequestQueue requestQueue;

    public static synchronized StreamReader getInstance(Context ctx) {
        if (instance == null) {
            instance = new StreamReader();
            // Only the first caller's ctx is kept; later calls ignore the context they pass.
            context = ctx;
        }
        return instance;
    }
}

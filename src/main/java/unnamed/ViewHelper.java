package unnamed;

import java.util.WeakHashMap;

/** Library internal; only the members its callers use. */
public class ViewHelper {
    public static java.util.WeakHashMap weakViews;
}

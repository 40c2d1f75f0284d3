package unnamed;

import java.util.WeakHashMap;

/** Library internal; only the members its callers use. */
public class ViewHelpers {
    public static WeakHashMap animatorMap;
}

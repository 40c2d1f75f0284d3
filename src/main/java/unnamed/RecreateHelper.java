/*
 * Two static Method fields, null until something assigns them.
 */
package unnamed;

import java.lang.reflect.Method;

/** Activity stop methods looked up by reflection for recreating an activity. */
public class RecreateHelper {
    public static Method performStopWithReason;
    public static Method performStop;
}

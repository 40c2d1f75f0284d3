/*
 * Offers a static getToday lookup that returns a Calendar.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class CalendarUtils {
    public static java.util.Calendar getToday() { return null; }
}

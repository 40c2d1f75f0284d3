/*
 * Static helper taking a String and returning a ContentType; it returns null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Helpers {
    public static ContentType toContentType(String a0) { return null; }
}

/*
 * Offers a static concat of two Strings that returns a String.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Texts {
    public static String concat(String a0, String a1) { return null; }
}

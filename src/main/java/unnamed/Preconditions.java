/*
 * Throws NullPointerException with the given message for null; otherwise returns the argument
 * unchanged.
 */
package unnamed;

/** Argument checks. */
public class Preconditions {
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) throw new NullPointerException(message);
        return arg;
    }
}

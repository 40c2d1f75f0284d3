/*
 * Holds one shared context object in a static, mutable field.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class FrameContextHolder {
    public static Object context;
}

/*
 * Named encoding option with a shared default updater; create builds one from an integer and a
 * string.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class EncodeOption {
    public static Object DEFAULT_UPDATER;
    public EncodeOption(String a0, Object a1, Object a2) {}
    public static EncodeOption create(int a0, String a1) { return null; }
}

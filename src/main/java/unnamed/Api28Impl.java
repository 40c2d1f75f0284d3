/*
 * Takes one integer at construction and keeps no fields.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Api28Impl {
    public Api28Impl(int a0) {}
}

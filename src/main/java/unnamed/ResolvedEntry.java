/*
 * Stub whose constructor ignores its three classes, list and object.
 */
package unnamed;

import java.util.List;

/** Library internal; only the members its callers use. */
public class ResolvedEntry {
    public ResolvedEntry(Class a0, Class a1, Class a2, List a3, Object a4) {}
}

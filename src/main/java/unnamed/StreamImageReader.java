/*
 * Is built from a MarkStream, an ArrayList and one further object.
 */
package unnamed;

import java.util.ArrayList;

/** Library internal; only the members its callers use. */
public class StreamImageReader {
    public StreamImageReader(MarkStream a0, ArrayList a1, Object a2) {}
}

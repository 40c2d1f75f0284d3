/*
 * One static method, toList, that takes a Sequence and returns a List.
 */
package unnamed;

import java.util.List;

/** Library internal; only the members its callers use. */
public class SequencesKt {
    public static List toList(Sequence a0) { return null; }
}

/*
 * Holds an id, a constraint id and a raw list of variants, and is built from a Context and an XML
 * resource parser.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import java.util.ArrayList;

/** Library internal; only the members its callers use. */
public class StateEntry {
    public int constraintId;
    public int id;
    public java.util.ArrayList variants;
    public StateEntry(Context a0, XmlResourceParser a1) {}
}

/*
 * Holds a constraint id, is built from a Context and an XML parser, and answers matches for a pair
 * of floats.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

/** Library internal; only the members its callers use. */
public class StateVariant {
    public int constraintId;
    public StateVariant(Context a0, XmlResourceParser a1) {}
    public boolean matches(float a0, float a1) { return false; }
}

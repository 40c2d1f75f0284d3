/*
 * Holds a value that is set from an Android Configuration through setValue.
 */
package unnamed;

import android.content.res.Configuration;

/** Library internal; only the members its callers use. */
public class MutableStateValue {
    public void setValue(Configuration a0) { }
}

/*
 * Holds one public raw Map named values and nothing else.
 */
package unnamed;

import java.util.Map;

/** Library internal; only the members its callers use. */
public class Settings {
    public java.util.Map values;
}

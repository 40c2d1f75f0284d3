/*
 * Offers a static onCues call that takes a CueListener and a raw list.
 */
package unnamed;

import java.util.List;

/** Library internal; only the members its callers use. */
public class TextOutputDefaults {
    public static void onCues(CueListener a0, List a1) { }
}

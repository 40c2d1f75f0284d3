/*
 * Holds one raw List of items as a public field.
 */
package unnamed;

import java.util.List;

/** Library internal; only the members its callers use. */
public class TransitionHolder {
    public java.util.List items;
}

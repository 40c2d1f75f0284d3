/*
 * Holds a drawn flag and an untyped listener list for one view.
 */
package unnamed;

import java.util.List;

/** Draw state shared by the observers of one view. */
public class DrawState {
    public boolean drawn;
    public java.util.List listeners;
}

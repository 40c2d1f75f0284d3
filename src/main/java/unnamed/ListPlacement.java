/*
 * Its constructor takes an int and an array list and keeps neither.
 */
package unnamed;

import java.util.ArrayList;

/** Library internal; only the members its callers use. */
public class ListPlacement {
    public ListPlacement(int a0, ArrayList a1) {}
}

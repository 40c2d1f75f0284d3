/*
 * Holds the StateSet attribute array and the index of its defaultState entry.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Styleables {
    public static int[] StateSet;
    public static int StateSet_defaultState;
}

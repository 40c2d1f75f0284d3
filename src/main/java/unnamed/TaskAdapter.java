/*
 * Is built from an int and a PlacedItem.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class TaskAdapter {
    public TaskAdapter(int a0, PlacedItem a1) {}
}

/*
 * A single-method callback that takes position and clicked as Objects and returns an Object.
 */
package unnamed;

/**
 * Told the row chosen in a SelectableListAdapter, and true for a click.
 */
public interface SelectionCallback {
    Object invoke(Object position, Object clicked);
}

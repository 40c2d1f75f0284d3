/*
 * Abstract subclass of BaseAdapter that adds no members of its own.
 */
package unnamed;

public abstract class BaseHolder extends BaseAdapter {
}

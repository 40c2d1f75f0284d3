/*
 * Supplies an object on demand through one no-argument get.
 */
package unnamed;

public interface ValueProvider {
    public Object get();
}

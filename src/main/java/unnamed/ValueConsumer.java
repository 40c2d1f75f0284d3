/*
 * Takes a value through accept, whose default does nothing; StatusResultConsumer overrides it.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface ValueConsumer {
    default void accept(Object obj) { }
}

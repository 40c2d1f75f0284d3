package unnamed;

/** Library internal; only the members its callers use. */
public interface ValueSource {
    /**
     * Yields a value through getValue, whose default returns null.
     */
    default Object getValue() { return null; }
}

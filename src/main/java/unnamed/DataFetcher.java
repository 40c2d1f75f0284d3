/*
 * Every default does nothing and h returns zero; implementers override only what they fetch.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface DataFetcher {
    default void cleanup() { }
    default void cancel() { }
    default void loadData(Priority priority, FetchCallback callback) { }
    default int h() { return 0; }
}

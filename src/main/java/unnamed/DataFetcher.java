package unnamed;

/** Library internal; only the members its callers use. */
public interface DataFetcher {
    default void c() { }
    default void cancel() { }
    default void d(Priority priority, FetchCallback callback) { }
    default int h() { return 0; }
}

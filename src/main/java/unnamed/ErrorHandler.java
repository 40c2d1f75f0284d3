package unnamed;

/** Receives errors of background work. */
public interface ErrorHandler {
    default void onError(Throwable a0) { }
}

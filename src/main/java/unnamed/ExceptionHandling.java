package unnamed;

/** Library internal; only the members its callers use. */
public class ExceptionHandling {
    public static void handleException(EmptyContext a0, Throwable a1) { }
}

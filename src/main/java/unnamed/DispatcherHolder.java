package unnamed;

/** Library internal; only the members its callers use. */
public class DispatcherHolder {
    public static TaskDispatcher dispatcher;
}

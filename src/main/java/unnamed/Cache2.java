package unnamed;

/** Library internal; only the members its callers use. */
public class Cache2 {
    public Object get(String a0) { return null; }
}

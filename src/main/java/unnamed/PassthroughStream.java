package unnamed;

import java.util.ArrayDeque;

/** Library internal; only the members its callers use. */
public class PassthroughStream {
    public Object e;
    public static ArrayDeque g;
    public void c() { }
}

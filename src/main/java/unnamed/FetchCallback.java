package unnamed;

import java.io.IOException;

/** Library internal; only the members its callers use. */
public class FetchCallback {
    public void f(IOException a0) { }
    public void g(Object a0) { }
}

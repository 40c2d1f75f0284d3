package unnamed;

import java.io.InputStream;

/** Library internal; only the members its callers use. */
public class nK extends java.io.FilterInputStream {
    public void g() { }
    public nK(InputStream in, Tx arrayPool) { super(in); }
}

/*
 * Keeps a receiver field; both constructors ignore their arguments, so receiver starts null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class FunctionReferenceBase {
    public Object receiver;
    public FunctionReferenceBase(int a0, Class a1, String a2, String a3, int a4) {}
    public FunctionReferenceBase(int a0, Object a1, Class a2, String a3, String a4, int a5) {}
}

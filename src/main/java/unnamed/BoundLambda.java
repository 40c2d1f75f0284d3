/*
 * Three constructors each take a source object, an int and a request or throwable; invoke takes
 * another BoundLambda.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class BoundLambda {
    public BoundLambda(FontResolver a0, int a1, FontRequest a2) {}
    public BoundLambda(TypefaceCache a0, int a1, FontRequest a2) {}
    public BoundLambda(Recomposer a0, int a1, Throwable a2) {}
    public Object invoke(BoundLambda a0) { return null; }
}

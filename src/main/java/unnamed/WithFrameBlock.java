/*
 * The constructor takes a UnaryFunction and an object but keeps neither.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class WithFrameBlock {
    public WithFrameBlock(UnaryFunction a0, Object a1) {}
}

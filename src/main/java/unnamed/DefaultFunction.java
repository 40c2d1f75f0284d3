/*
 * A static UnaryFunction slot named INSTANCE, null until something assigns it.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class DefaultFunction {
    public static UnaryFunction INSTANCE;
}

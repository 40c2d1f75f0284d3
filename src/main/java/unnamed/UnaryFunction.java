/*
 * A one-argument function from Object to Object, usable as a lambda.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public interface UnaryFunction {
    Object invoke(Object obj);
}

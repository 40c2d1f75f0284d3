/*
 * Exposes one mutable static ClientFactory, DEFAULT, shared by every caller in the process.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class SignInFactories {
    public static ClientFactory DEFAULT;
}

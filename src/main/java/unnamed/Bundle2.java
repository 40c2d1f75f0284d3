/*
 * Its constructor takes four Tokens, a Key, a Value and a Descriptor.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class Bundle2 {
    public Bundle2(Token a0, Token a1, Token a2, Token a3, Key a4, Value a5, Descriptor a6) {}
}

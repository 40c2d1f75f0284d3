/*
 * marker is one static int shared by all users; it starts at 0 and nothing here changes it.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class AccountAccessorStub {
    public static int marker;
}

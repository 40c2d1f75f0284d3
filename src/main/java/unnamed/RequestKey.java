/*
 * Key interface whose default updateDigest adds nothing to the digest.
 */
package unnamed;

import java.security.MessageDigest;

/** Library internal; only the members its callers use. */
public interface RequestKey {
    default void updateDigest(MessageDigest messagedigest) { }
}

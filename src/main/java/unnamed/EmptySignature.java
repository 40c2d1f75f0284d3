/*
 * A RequestKey that adds nothing to a MessageDigest. The shared EMPTY instance serves wherever a
 * key with no signature data is needed.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements RequestKey
{
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest)
    {
    }

    @Override
    public final String toString()
    {
        return "EmptySignature";
    }
}

/*
 * Immutable pair of two values with null-tolerant equality and hashing.
 */
package unnamed;

import java.util.Objects;

public final class ObjectPair<F, S> {
    public final F first;
    public final S second;

    public ObjectPair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair objectPair = (ObjectPair) obj;
        // This checks only that obj is an ObjectPair, not its type arguments. Objects.equals
        // treats two null fields as equal.
        return Objects.equals(objectPair.first, this.first) && Objects.equals(objectPair.second, this.second);
    }

    @Override
    public final int hashCode() {
        F firstValue = this.first;
        int firstHash;
        if (firstValue == null) {
            firstHash = 0;
        } else firstHash = firstValue.hashCode();

        S secondValue = this.second;
        int secondHash;
        if (secondValue == null) {
            secondHash = 0;
        } else secondHash = secondValue.hashCode();

        // XOR makes the hash symmetric: (a, b) and (b, a) hash the same, and a pair of two equal
        // values hashes to 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}

/*
 * Holds up to three classes as a composite key whose equals and hashCode both use all three, with
 * the third allowed to be null. The fields are public and mutable, so a key must not change while
 * it sits in a hash-based collection.
 */
package unnamed;

import com.bumptech.glide.util.Util;

public final class MultiClassKey {

    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // The third class may be null and is compared through Util.bothNullOrEqual. The first and second classes
        // must be non-null, or equals throws.
        if (!this.first.equals(multiClassKey.first) || !this.second.equals(multiClassKey.second) || !Util.bothNullOrEqual(this.third, multiClassKey.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31*(31*h(first)+h(second)) + h(third), where a null third adds 0. For example,
        // hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class cls = this.third;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    /**
     * Leaves all three classes null; first and second must be set before equals or hashCode, since
     * both dereference them.
     */
    public MultiClassKey() {
    }
}

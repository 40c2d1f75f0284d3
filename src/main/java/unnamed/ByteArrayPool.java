/*
 * get always allocates a new byte array of the requested size; put keeps nothing.
 */
package unnamed;

/** Pool of reusable arrays. */
public class ByteArrayPool {
    public Object get(int size, Class arrayClass) {
        return new byte[size];
    }

    public void put(Object array) {
    }
}

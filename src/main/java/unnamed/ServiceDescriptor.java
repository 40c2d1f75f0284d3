/*
 * Built from three Classes, a List, a Pool and an Object.
 */
package unnamed;

import java.util.List;

/** Library internal; only the members its callers use. */
public class ServiceDescriptor {
    public ServiceDescriptor(Class a0, Class a1, Class a2, List a3, Pool a4, Object a5) {}
}

/*
 * A raw map, so the compiler enforces no key or value types.
 */
package unnamed;

import java.util.Map;

/** Connected API clients by key. */
public class ClientManager {
    public java.util.Map clients;
}

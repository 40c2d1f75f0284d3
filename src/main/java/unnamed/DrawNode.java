/*
 * Draw node holding its modifier chain and reporting a placement order.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class DrawNode {
    public DrawChain chain;
    public int placeOrder() { return 0; }
}

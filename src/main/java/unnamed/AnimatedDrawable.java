/*
 * Offers start and stop methods; neither one changes any state here.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class AnimatedDrawable {
    public void start() { }
    public void stop() { }
}

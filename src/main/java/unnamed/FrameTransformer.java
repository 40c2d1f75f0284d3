/*
 * Single-method interface that maps one Frame to another Frame.
 */
package unnamed;

public interface FrameTransformer {
    Frame transform(Frame frame);
}

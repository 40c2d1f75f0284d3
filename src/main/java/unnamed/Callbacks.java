/*
 * Arguments arrive as Object, so implementers cast them, for example clicked to Boolean and
 * position to Integer.
 */
package unnamed;

/**
 * A three-argument item callback of the lists: the item, its position and whether it was
 * clicked (true) or only focused (false). The return value is ignored.
 */
public interface Callbacks {

    Object onResult(Object item, Object position, Object clicked);
}

/*
 * Lets a four-argument callback serve as Callbacks: onResult casts position to Integer and passes
 * the clicked value on. A null always fills the fourth argument.
 */
package unnamed;

/**
 * An item callback that also takes a fourth, unused argument; as a list callback it gets none.
 */
public interface QuadFunction extends Callbacks {

    Object invoke(Object item, Integer position, Object confirmed, Object flag);

    @Override
    default Object onResult(Object item, Object position, Object clicked) {
        return invoke(item, (Integer) position, clicked, null);
    }
}

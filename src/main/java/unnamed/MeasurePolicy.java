/*
 * Subclasses implement measure, turning a scope, the measurables and long constraints into a
 * LayoutResult.
 */
package unnamed;

import java.util.List;

/** Measures a layout's children under the given constraints. */
public abstract class MeasurePolicy {
    public abstract LayoutResult measure(MeasuringScope scope, List measurables, long constraints);
}

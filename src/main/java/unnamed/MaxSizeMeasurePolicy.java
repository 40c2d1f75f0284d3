/*
 * Measures a box-like layout that sizes itself to its largest child. Every child is measured with
 * the incoming constraints. The widest width and the tallest height are then clamped into the
 * constraint range and returned through LayoutHelper.layout, together with a placement built from
 * the measured children. With no children the minimum constraint size is used, and a single child
 * is placed without building a list. Only type 0 has a measure; any other type throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy extends MeasurePolicy {
   /**
    * Shared instance using the only type that has a measure.
    */
   public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy(0);
   public final int type;

   public MaxSizeMeasurePolicy(final int type) {
      this.type = type;
   }

   @Override
   public final LayoutResult measure(final MeasuringScope scope, final List measurables, final long constraints) {
      switch (this.type) {
      case 0:
         {
            LayoutResult result;
            // With no children, the size collapses to the minimum width and height of the
            // constraints, with an empty placement.
            if (measurables.isEmpty()) {
               result = LayoutHelper.layout(scope, ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints), Placements.EMPTY);
            } else if (measurables.size() == 1) {
               final PlacedItem item = ((MeasurableItem) measurables.get(0)).measure(constraints);
               // Example: a child measured at 120x40, under a width range of 0..100 and a height
               // range of 50..200, gives a 100x50 layout.
               result = LayoutHelper.layout(scope, Ranges.coerceIn(item.width, ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)), Ranges.coerceIn(item.height, ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)), new TaskAdapter(15, item));
            } else {
               final ArrayList placed = new ArrayList(measurables.size());
               final int count = measurables.size();

               // Children are measured in list order, and placed keeps that order for the
               // placement step.
               for (int index = 0; index < count; ++index) {
                  placed.add(((MeasurableItem) measurables.get(index)).measure(constraints));
               }

               // size to the largest child, kept within the constraints
               final int placedCount = placed.size();
               int maxWidth = 0;
               int maxHeight = 0;

               for (int index = 0; index < placedCount; ++index) {
                  final PlacedItem item = (PlacedItem) placed.get(index);
                  maxWidth = Math.max(item.width, maxWidth);
                  maxHeight = Math.max(item.height, maxHeight);
               }

               // Example: children of 40x10 and 30x20 give 40x20 before clamping.
               result = LayoutHelper.layout(scope, Ranges.coerceIn(maxWidth, ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)), Ranges.coerceIn(maxHeight, ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)), new ListPlacement(1, placed));
            }

            return result;
         }
      // Types other than 0 have no measure behaviour and fail at once.
      default:
         throw new IllegalStateException("Undefined measure and it is required");
      }
   }
}

/*
 * Singleton context element keyed by Pool.KEY. Its get, minusKey and plus delegate to ContextOps,
 * and fold applies the operation to the element itself once. runBlock wraps the block in
 * WithFrameBlock and runs it through Marker.runIn with FrameContextHolder.context, passing the
 * continuation along.
 */
package unnamed;

public final class StateContextElement implements FrameClockElement {
   public static final StateContextElement INSTANCE;

   static {
      INSTANCE = new StateContextElement();
   }

   @Override
   public final BaseConstants get(final ContextKey key) {
      return ContextOps.getElement(this, key);
   }

   @Override
   public final TaskContext minusKey(final ContextKey key) {
      return ContextOps.minusKey(this, key);
   }

   @Override
   public final TaskContext plus(final TaskContext context) {
      return ContextOps.plus(this, context);
   }

   @Override
   public final Object fold(final Object initial, final FoldOperation operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final ContextKey getKey() {
      return Pool.KEY;
   }

   @Override
   public final Object runBlock(final UnaryFunction block, final Resumption continuation) {
      return Marker.runIn(FrameContextHolder.context, new WithFrameBlock(block, null), continuation);
   }
}

/*
 * Marks a continuation as completed by cancellation, with an atomically updatable _resumed flag. A
 * null cause is replaced by a CancellationException that names the continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeGuard extends CompletedExceptionally {

    /**
     * The updater works by reflection on this exact field name, so _resumed must remain a volatile
     * int named as written.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeGuard.class, "_resumed");
    private volatile int _resumed = 0;

    public ResumeGuard(Continuation continuation, Throwable cause, boolean z) {
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, z);
    }
}

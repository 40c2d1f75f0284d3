/*
 * Weak reference to a Request2 that keeps the request's key and active flag strongly, so both stay
 * readable after the request is collected and this reference is queued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class RequestWeakRef extends WeakReference {
    public final boolean active;
    public final RequestKey key;
    public Listener pending;

    public RequestWeakRef(RequestKey requestKey, Request2 request2, ReferenceQueue referenceQueue) {
        super(request2, referenceQueue);
        ArgumentChecks.checkNotNull(requestKey, "Argument must not be null");
        this.key = requestKey;
        this.active = request2.active;
        this.pending = null;
    }
}

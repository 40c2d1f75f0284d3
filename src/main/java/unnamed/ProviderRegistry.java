package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps a key built from three classes to a ResolvedEntry, with writes serialised by locking the
 * entries map.
 */
public final class ProviderRegistry {
    public final EntryMap entries = new EntryMap();
    public final AtomicReference lastValue = new AtomicReference();
    /**
     * Shared fallback stored for registrations that pass no entry. All such keys point to this one
     * instance.
     */
    public static final ResolvedEntry defaultEntry = new ResolvedEntry(
        Object.class, Object.class, Object.class, 
        Collections.singletonList(
            new ServiceDescriptor(
                Object.class, Object.class, Object.class, 
                Collections.emptyList(), 
                new Pool(10), 
                null
            )
        ), 
        null
    );

    /**
     * The null check and the put both happen under the lock on entries, so concurrent
     * registrations do not interleave their writes.
     */
    public final void register(Class klass, Class cls, Class cls2, ResolvedEntry entry) {
        synchronized (this.entries) {
            if (entry == null) {
                entry = defaultEntry;
            }
            this.entries.put(new MultiClassKey(klass, cls, cls2), entry);
        }
    }
}

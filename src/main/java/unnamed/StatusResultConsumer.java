/*
 * Routes one StatusResult by kind, either to a single EditTextHelper or to all ValueConsumers
 * waiting in PendingCallbacks under a key. The keyed path shares PendingCallbacks.callbacksByKey
 * and PendingCallbacks.LOCK with the code that adds waiters, and it takes the whole waiting list
 * in one step.
 */
package unnamed;

import java.util.ArrayList;

/**
 * With kind 0, target is an EditTextHelper. With any other kind, target is the String key of the
 * pending callbacks.
 */
public final class StatusResultConsumer implements ValueConsumer
{
    /**
     * Only 0 is tested, so every non-zero value behaves the same way.
     */
    public final int kind;
    public final Object target;

    public StatusResultConsumer(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj)
    {
        if (kind != 0)
        {
            StatusResult result = (StatusResult)obj;
            ArrayList list;
            // The waiting list is taken and removed under the lock and run after the lock is
            // released. Each key's callbacks therefore run at most once, and never while the lock
            // is held.
            synchronized (PendingCallbacks.LOCK)
            {
                CallbackMap callbackmap = PendingCallbacks.callbacksByKey;
                // The casts require a String target whenever kind is non-zero; any other type
                // throws ClassCastException here.
                list = (ArrayList)callbackmap.get((String)target);
                // No entry means nothing is waiting for this key, so nothing runs.
                if (list == null)
                {
                    return;
                }
                callbackmap.remove((String)target);
            }
            // Waiters run in list order and all get the same result object. If one throws, the
            // waiters after it are skipped, and they are not run again because the entry is
            // already removed.
            for (int i = 0; i < list.size(); i++)
            {
                ((ValueConsumer) (list.get(i))).accept(result);
            }

        } else
        {
            StatusResult received = (StatusResult)obj;
            StatusResult result1;
            // A null result is replaced by StatusResult(-3), so onResult never receives null.
            if (received == null)
            {
                result1 = new StatusResult(-3);
            } else
            {
                result1 = received;
            }
            ((EditTextHelper) (target)).onResult(result1);
        }
    }
}

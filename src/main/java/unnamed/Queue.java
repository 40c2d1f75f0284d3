/*
 * Stub holding one static field updater, declared without a value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Library internal; only the members its callers use. */
public class Queue {
    public static java.util.concurrent.atomic.AtomicIntegerFieldUpdater completedUpdater;
}

/*
 * Picks the process-wide main dispatcher once, while the class is being initialised. It builds a
 * list from a single MainDispatcherFactory, keeps the one with the highest priority and asks that
 * factory to create the dispatcher. If the factory throws, it is disposed and the error is passed
 * on. If no dispatcher results, class initialisation fails with IllegalStateException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final MainDispatcher mainDispatcher;

    static {
        MainDispatcher mainDispatcher2;
        String str = null;
        try {
            // A SecurityException while reading the property is swallowed, so str stays null.
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator<MainDispatcherFactory> it;
        try {
            // The candidate list is a fixed array holding one factory, and any error while
            // building its iterator is rethrown as ServiceConfigurationError.
            it = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        List<MainDispatcherFactory> list = SequencesKt.toList(new Sequence(new IteratorSupplier(1, it)));
        // Pick the factory with the highest priority.
        MainDispatcherFactory mainDispatcherFactory = null;
        Iterator<MainDispatcherFactory> it2 = list.iterator();
        if (it2.hasNext()) {
            mainDispatcherFactory = it2.next();
            if (it2.hasNext()) {
                int priority = mainDispatcherFactory.priority();
                do {
                    MainDispatcherFactory next = it2.next();
                    int priority2 = next.priority();
                    // The comparison is strict, so on a tie the earlier factory stays. With
                    // priorities 0, 2 and 2, the second one is chosen.
                    if (priority < priority2) {
                        mainDispatcherFactory = next;
                        priority = priority2;
                    }
                } while (it2.hasNext());
            }
        }
        MainDispatcher mainDispatcher3 = null;
        if (mainDispatcherFactory != null) {
            try {
                // The factory receives the whole candidate list, not only itself.
                mainDispatcher3 = mainDispatcherFactory.createDispatcher(list);
            } catch (Throwable th) {
                mainDispatcherFactory.dispose();
                throw th;
            }
        }
        if (mainDispatcher3 != null) {
            mainDispatcher2 = mainDispatcher3;
        } else {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = mainDispatcher2;
    }
}

/*
 * Packs many unrelated one-argument operations into one class. The int kind, fixed at
 * construction, picks a branch of invoke, and target, also fixed then, is cast to whatever that
 * branch needs, as is the argument. Branches cover self-aware string forms of collections and
 * maps, gathering alignment-line positions up a coordinator chain, copying a Configuration into
 * state, a lock-guarded typeface cache, shutting down a Recomposer, recording state reads for the
 * current scope, and cutting a substring by an inclusive range. A kind paired with a target or
 * argument of the wrong type fails with ClassCastException inside invoke, and any kind outside 0
 * to 19 takes the substring branch.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.Choreographer;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CancellationException;

// Single-argument lambda whose behaviour is selected by kind.
public final class DispatchingLambda extends ArityLambda implements UnaryFunction {
    /**
     * Final, so each instance does one job for its whole life. Values 0 to 19 pick a case; every
     * other value goes to the default.
     */
    public final int kind;
    /**
     * The bound object each branch casts. Its expected type differs per kind, so kind and target
     * must be chosen together.
     */
    public final Object target;

    /**
     * The no-argument form binds kind 18 to ProviderHolder.provider, so invoking it with any
     * non-null argument calls that provider.
     */
    public DispatchingLambda() {
        // Passes 1 to ArityLambda, matching the single argument invoke takes.
        super(1);
        this.kind = 18;
        this.target = ProviderHolder.provider;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        Object targetObject;
        switch (this.kind) {
            case 0:
                BaseCollection collection = (BaseCollection) this.target;
                // Comparison is by identity. The collection itself prints as "(this Collection)",
                // so a collection that contains itself does not make its own string form call back
                // into itself.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Checks.checkNotNullParameter(entry, "it");
                BaseMap map = (BaseMap) this.target;
                // map.getClass() forces a null check on the target before anything is appended.
                map.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Example: an entry with key "a" and value 1 gives "a=1"; an entry whose value is
                // the map itself gives "a=(this Map)".
                sb.append(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value != map ? String.valueOf(value) : "(this Map)");
                return sb.toString();
            case 2:
                LayoutOwner owner = (LayoutOwner) obj;
                // Owners that are not placed contribute nothing, and the branch just returns
                // UnitValue.
                boolean placed = owner.isPlaced();
                LineAligner aligner = (LineAligner) this.target;
                if (placed) {
                    // A dirty aligner is brought up to date by relayoutChildren first, so the
                    // lineValues read below are current.
                    if (owner.lineAligner().dirty) {
                        owner.relayoutChildren();
                    }
                    Iterator it = owner.lineAligner().lineValues.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry lineEntry = (Map.Entry) it.next();
                        LineAligner.addLine(aligner, (LineKey) lineEntry.getKey(), ((Number) lineEntry.getValue()).intValue(), owner.innerCoordinator());
                    }
                    // After the owner's own lines, the walk climbs from its inner coordinator's
                    // parent up to, but not including, the aligner owner's inner coordinator,
                    // adding the lines found at each step. If the chain runs out first,
                    // checkNotNull fails rather than the loop continuing on null.
                    Coordinator coordinator = owner.innerCoordinator().parent;
                    Checks.checkNotNull(coordinator);
                    while (!coordinator.equals(aligner.owner.innerCoordinator())) {
                        Iterator it2 = aligner.linesOf(coordinator).keySet().iterator();
                        while (it2.hasNext()) {
                            LineKey line = (LineKey) it2.next();
                            LineAligner.addLine(aligner, line, aligner.positionOf(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.parent;
                        Checks.checkNotNull(coordinator);
                    }
                }
                return UnitValue.INSTANCE;
            case 3:
                Configuration configuration = (Configuration) obj;
                MutableStateValue state = (MutableStateValue) this.target;
                // A new Configuration is stored rather than the one passed in, so later changes to
                // the caller's object do not alter the state, and the state receives a distinct
                // value on each call.
                state.setValue(new Configuration(configuration));
                return UnitValue.INSTANCE;
            case 4:
                EffectScope effectScope = (EffectScope) obj;
                Object effectTarget = this.target;
                // The scope argument is not used; the result only wraps the bound target.
                return new EffectResult((EffectTarget) effectTarget);
            case 5:
                Throwable cause = (Throwable) obj;
                Choreographer.FrameCallback frameCallback = (Choreographer.FrameCallback) this.target;
                // The cause argument is ignored. Whatever ended, the bound frame callback is taken
                // off FrameClock.choreographer, so it cannot fire later.
                FrameClock.choreographer.removeFrameCallback(frameCallback);
                return UnitValue.INSTANCE;
            case 6:
                Map.Entry viewEntry = (Map.Entry) obj;
                Checks.checkNotNullParameter(viewEntry, "entry");
                Collection collection2 = (Collection) this.target;
                Iterable values = (Iterable) collection2;
                View view = (View) viewEntry.getValue();
                // Returns a Boolean that is true when the key ViewTags gives the entry's view is
                // in the bound collection, so this kind works as a filter over view entries.
                return CollectionUtils.containsElement(values, ViewTags.keyOf(view));
            case 7:
                NodeVisitor visitor = (NodeVisitor) obj;
                visitor.visit((VisitedNode) this.target);
                // Always answers TRUE after the visit.
                return Boolean.TRUE;
            case 8:
                FontRequest request = (FontRequest) obj;
                FontFamilyRef family = request.family;
                // A fresh FontRequest built from the four fields serves as the cache key, so the
                // lookup depends only on family, weight, style and synthesis.
                FontRequest requestKey = new FontRequest(family, request.weight, request.style, request.synthesis);
                FontResolver resolver = (FontResolver) this.target;
                TypefaceCache cache = resolver.cache;
                BoundLambda loader = new BoundLambda(resolver, 4, requestKey);
                LockObject lock = (LockObject) cache.lock;
                TypefaceResult result;
                lookup: {
                    // On a hit, a cacheable entry leaves the labelled block, which releases the
                    // lock, and its value is returned at once. An entry that is not cacheable is
                    // dropped, so the font is loaded again.
                    synchronized (lock) {
                        result = (TypefaceResult) ((LruMap) cache.entries).get(requestKey);
                        if (result != null) {
                            if (result.cacheable) {
                                break lookup;
                            }
                            ((LruMap) cache.entries).remove(requestKey);
                        }
                    }
                    // Loading runs outside the lock, so other lookups are not blocked while it
                    // runs. Any exception from the loader becomes IllegalStateException "Could not
                    // load font" with the original as cause.
                    try {
                        result = (TypefaceResult) loader.invoke(new BoundLambda(cache, 9, requestKey));
                    } catch (Exception e) {
                        throw new IllegalStateException("Could not load font", e);
                    }
                    synchronized ((LockObject) cache.lock) {
                        LruMap entries = (LruMap) cache.entries;
                        // Two threads may load the same key at once. The entry is written only if
                        // none appeared meanwhile, so the first stored result wins, and results
                        // that are not cacheable are never stored.
                        if (entries.get(requestKey) == null && result.cacheable) {
                            entries.put(requestKey, result);
                        }
                    }
                }
                return result.value;
            case 9:
                UnitValue unit = UnitValue.INSTANCE;
                // OnceFlag.fired is read through the class, so every kind-9 lambda shares it.
                // compareAndSet lets only the first call, on any thread, hand UnitValue to its
                // callback.
                if (OnceFlag.fired.compareAndSet(false, true)) {
                    ((ResultCallback) this.target).onResult(unit);
                }
                return unit;
            case 10:
                ListElement element = (ListElement) obj;
                ((ObjectArrayList) this.target).add(element);
                return Boolean.TRUE;
            case 11:
                LayerScope layerScope = (LayerScope) obj;
                Coordinator coordinator2 = (Coordinator) this.target;
                // Reads are observed only while the layout node is attached. The ScopedLambda runs
                // under observeReads, so later changes to what it reads reach
                // ObserverCallbacks.onChanged. A detached node only sets pendingUpdate.
                if (coordinator2.layoutNode.isAttached()) {
                    SnapshotObserver snapshotObserver = ((OwnerView) OwnerLookup.requireOwner(coordinator2.layoutNode)).getSnapshotObserver();
                    snapshotObserver.observeReads(coordinator2, ObserverCallbacks.onChanged, new ScopedLambda(coordinator2, 4, layerScope));
                    coordinator2.pendingUpdate = false;
                } else {
                    coordinator2.pendingUpdate = true;
                }
                return UnitValue.INSTANCE;
            case 12:
                Throwable cancelCause = (Throwable) obj;
                UnitValue unit2 = UnitValue.INSTANCE;
                ((SuspendedContinuation) this.target).resumeWith(unit2);
                return unit2;
            case 13:
                Throwable jobCause = (Throwable) obj;
                // The job's cause is attached to the CancellationException, so whoever sees the
                // cancellation can trace why the effect job ended.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(jobCause);
                Recomposer recomposer = (Recomposer) this.target;
                synchronized (recomposer.stateLock) {
                    JobHandle job = recomposer.runnerJob;
                    // With a runner job, the state first goes to ShuttingDown, the job is
                    // cancelled, pending work is dropped and a completion callback is registered.
                    // Without one there is nothing to wait for, so closeCause is set and the state
                    // goes straight to ShutDown. All of this happens under stateLock, so the state
                    // and the job cannot change in between.
                    if (job != null) {
                        StateFlowValue stateFlow = recomposer.state;
                        RunState shuttingDown = RunState.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.update(null, shuttingDown);
                        job.cancel(cancellationException);
                        recomposer.pendingWork = null;
                        BoundLambda completion = new BoundLambda(recomposer, 7, jobCause);
                        ((JobNode) job).onCompletion(false, true, completion);
                    } else {
                        recomposer.closeCause = cancellationException;
                        StateFlowValue stateFlow2 = recomposer.state;
                        RunState shutDown = RunState.ShutDown;
                        stateFlow2.getClass();
                        stateFlow2.update(null, shutDown);
                    }
                }
                return UnitValue.INSTANCE;
            case 14:
                JobCompletion jobCompletion = (JobCompletion) this.target;
                jobCompletion.handle(obj);
                return UnitValue.INSTANCE;
            case 15:
                LayoutEntry entryValue = (LayoutEntry) obj;
                targetObject = this.target;
                LayoutEntry.attach(entryValue, (EntryOwner) targetObject);
                return UnitValue.INSTANCE;
            case 16:
                ContainerValue self = (ContainerValue) this.target;
                if (obj == self) {
                    return "(this)";
                }
                return String.valueOf(obj);
            case 17:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                // The bound String is wrapped by Checks.wrapString and set under
                // SemanticsKeys.textKey on the receiver.
                receiver.set(SemanticsKeys.textKey, Checks.wrapString((String) this.target));
                return UnitValue.INSTANCE;
            case 18:
                // The argument must be non-null but is otherwise unused; the result is whatever
                // the bound producer returns.
                Checks.checkNotNullParameter(obj, "it");
                ZeroArgFunction producer = (ZeroArgFunction) this.target;
                return producer.invoke();
            case 19:
                targetObject = this.target;
                ReadObserver observer = (ReadObserver) targetObject;
                // While the observer is paused, reads are not recorded at all.
                if (observer.paused) {
                    return UnitValue.INSTANCE;
                }
                synchronized (observer.lock) {
                    ScopeMap current = observer.current;
                    Checks.checkNotNull(current);
                    Object scopeKey = current.currentScope;
                    Checks.checkNotNull(scopeKey);
                    int token = current.currentToken;
                    ReadSet reads = current.currentReads;
                    // The ReadSet for the current scope is created on the first read. It is stored
                    // both as currentReads and in scopeReads under the scope key, so later reads
                    // in the same scope reuse it.
                    if (reads == null) {
                        reads = new ReadSet();
                        current.currentReads = reads;
                        current.scopeReads.set(scopeKey, reads);
                    }
                    // Recording happens under observer.lock with the current token, so reads from
                    // another thread cannot interleave with the scope setup above.
                    current.recordRead(obj, token, scopeKey, reads);
                }
                return UnitValue.INSTANCE;
            default:
                IntRangeValue range = (IntRangeValue) obj;
                Checks.checkNotNullParameter(range, "it");
                CharSequence charSequence = (CharSequence) this.target;
                Checks.checkNotNullParameter(charSequence, "<this>");
                // range.last is inclusive while the end index of subSequence is exclusive, hence
                // the +1. Example: range 2..4 on "abcdefg" gives "cde".
                return charSequence.subSequence(range.first, range.last + 1).toString();
        }
    }

    /**
     * Main constructor. Nothing checks that kind and target suit each other until invoke runs.
     */
    public DispatchingLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}

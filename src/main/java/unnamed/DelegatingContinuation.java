/*
 * Wraps a Continuation so that it reports a context fixed at construction while passing every
 * resume straight to the wrapped delegate. As a StackFrame, it offers the delegate as its caller
 * frame whenever the delegate is itself a frame.
 */
package unnamed;

public final class DelegatingContinuation implements Continuation, StackFrame {

    public final Continuation delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final StackFrame getCallerFrame() {
        // Returns null when the delegate does not implement StackFrame.
        return delegate instanceof StackFrame ? (StackFrame) delegate : null;
    }

    @Override
    public final CoroutineContext getContext() {
        // The context given to the constructor, which need not be the delegate's own.
        return context;
    }

    @Override
    public final void resumeWith(Object object) {
        delegate.resumeWith(object);
    }

}

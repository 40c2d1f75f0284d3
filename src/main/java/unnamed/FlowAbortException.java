/*
 * Cancellation signal that carries the collector it came from and records no stack trace, so each
 * throw skips the cost of capturing frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient FlowSink collector;

    public FlowAbortException(AbortingCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.collector = owner;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

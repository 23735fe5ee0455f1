package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

/**
 * Internal exception used to abort the upstream flow.
 *
 * It is thrown as a signal that no more values are expected.
 * The owner of the exception is the [FlowOwner].
 */
public final class AbortFlowException extends CancellationException {

    public final transient FlowCollector owner;

    public AbortFlowException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // No stack trace is captured
    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace skips the costly capture; this exception means no more values are needed,
        // not that something failed.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

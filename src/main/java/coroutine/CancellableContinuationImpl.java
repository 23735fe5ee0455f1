package coroutine;

import kotlin.coroutines.Continuation;

/**
 * The name app.solmevik uses for kotlinx-coroutines' CancellableContinuationImpl, with its
 * arguments in the order the callers give them: resume mode first, then the delegate.
 */
public class CancellableContinuationImpl extends kotlinx.coroutines.CancellableContinuationImpl<Object> {
    public CancellableContinuationImpl(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }
}

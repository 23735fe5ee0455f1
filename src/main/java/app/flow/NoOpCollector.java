/*
 * A Continuation that discards every result given to resumeWith and reports the empty coroutine
 * context, so INSTANCE fits wherever a completion callback must be passed but nothing should
 * happen.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpCollector implements Continuation {

    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public void resumeWith(Object result) {
    }

    @Override
    public CoroutineContext getContext() {
        return (CoroutineContext) EmptyCoroutineContext.INSTANCE;
    }

}

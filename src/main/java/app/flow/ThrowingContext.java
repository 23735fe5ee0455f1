/*
 * Wraps a coroutine context together with a Throwable. Each context operation is forwarded to the
 * delegate and never consults the exception, which callers read from the public field.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public final class ThrowingContext implements CoroutineContext {

    public final CoroutineContext delegate;

    public ThrowingContext(CoroutineContext delegate, Throwable exception) {
        this.exception = exception;
        this.delegate = delegate;
    }

    public final Throwable exception;

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // This returns the delegate's own result, as minusKey does, so any context derived from
        // this one no longer carries the wrapper or its exception.
        return delegate.plus(context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return delegate.minusKey(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return delegate.get(key);
    }
}

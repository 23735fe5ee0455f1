// ContextHolder's Function3: kotlinx-coroutines' emitFun (FlowCollector::emit as a 3-argument function), re-made here since kotlinx's class for it is package-private.
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyContext extends Lambda implements Function3 {

    public static final EmptyContext INSTANCE = new EmptyContext();

    public EmptyContext() {
        super(3);
    }

    /**
     * Emits value to collector; the result is the suspension marker or Unit, as emit returns it.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}

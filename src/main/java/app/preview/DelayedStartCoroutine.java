package app.preview;

import com.belsavan.templateforaveeplayer.TemplatePreView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DelayedStartCoroutine extends SuspendLambda implements Function2 {
    public final TemplatePreView preview;

    public DelayedStartCoroutine(TemplatePreView templatePreView, Continuation continuation) {
        super(2, continuation);
        this.preview = templatePreView;
    }

    @Override
    public final Continuation d(Continuation continuation, Object o) {
        return new DelayedStartCoroutine(preview, continuation);
    }

    @Override
    public final Object f(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        DelayedStartCoroutine coroutine = (DelayedStartCoroutine) d((Continuation) o1, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object o) {
        try {
            com.bumptech.glide.e_2.d0(o);
            // Thread.sleep blocks the running thread for 500 ms instead of suspending. An
            // interrupt raises InterruptedException, which is rethrown below.
            Thread.sleep(500L);
            f6.d_2 defaultDispatcher = Y5.C_2.a;
            // After the wait, the progress check is launched on d6.o_2.a.
            Y5.v_2.j(Y5.v_2.a(d6.o_2.a), new LottieProgressCheck(preview, null));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // 不声明受检异常而原样重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally. The call site writes throw only so javac sees the branch end,
        // and T is inferred unchecked, so checked exceptions need no throws clause.
        throw (T) thrown;
    }
}

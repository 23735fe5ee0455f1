/*
 * Forms one half of a polling loop for the preview's Lottie loader: it blocks an IO thread for 500
 * ms, then launches LottieProgressCheck on the main dispatcher, which may launch this coroutine
 * again. PreviewResetter and LottieProgressCheck both start it in a fresh IO scope with a null
 * continuation.
 */
package app.preview;

import com.belsavan.templateforaveeplayer.TemplatePreView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DelayedStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplatePreView preview;

    public DelayedStartCoroutine(TemplatePreView templatePreView, Continuation continuation) {
        super(2, continuation);
        this.preview = templatePreView;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new DelayedStartCoroutine(preview, continuation);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        // invoke builds a fresh instance bound to the given completion, runs its body at once and
        // returns Unit.
        DelayedStartCoroutine coroutine = (DelayedStartCoroutine) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            com.bumptech.glide.e_2.d0(o);
            // Thread.sleep blocks the IO worker instead of suspending; its checked
            // InterruptedException reaches the catch below.
            Thread.sleep(500L);
            // After the wait, the progress check is launched on the main dispatcher.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LottieProgressCheck(preview, null));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // 不声明受检异常而原样重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

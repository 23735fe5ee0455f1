/*
 * Checks on the main dispatcher whether the preview's Lottie loader animation has moved past
 * progress 0. If it has not, it restarts the animation and launches DelayedStartCoroutine on an IO
 * scope, which after 500 ms launches this check again. The cycle therefore repeats about every
 * half second and ends the first time progress reads non-zero. It reads preview.binding, which
 * must be set before the check runs.
 */
package app.preview;

import com.airbnb.lottie.LottieAnimationView;
import com.belsavan.templateforaveeplayer.TemplatePreView;

import databinding.PreviewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class LottieProgressCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplatePreView preview;

    public LottieProgressCheck(TemplatePreView templatePreView, Continuation continuation) {
        super(2, continuation);
        this.preview = templatePreView;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new LottieProgressCheck(preview, continuation);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        // Same pattern as DelayedStartCoroutine.invoke: a new instance for the completion, with
        // the body run directly.
        LottieProgressCheck check = (LottieProgressCheck) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        com.bumptech.glide.e_2.d0(o);
        TemplatePreView preview = this.preview;
        PreviewBinding binding = preview.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 动画仍未开始时重新播放，并再安排一次延迟检查
        if (((LottieAnimationView) binding.loader).getProgress() == 0.0F) {
            PreviewBinding binding1 = preview.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) binding1.loader).playAnimation();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedStartCoroutine(preview, null));
        }
        return Unit.INSTANCE;
    }
}

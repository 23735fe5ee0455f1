/*
 * Restarts the preview's Lottie loader animation and starts the 500 ms polling loop that replays
 * it until its progress leaves 0. The class only holds the preview, and reset reads
 * preview.binding each time it needs the loader.
 */
package app.preview;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.belsavan.templateforaveeplayer.TemplatePreView;

import databinding.PreviewBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PreviewResetter {
    public final TemplatePreView preview;

    public PreviewResetter(TemplatePreView preview) {
        this.preview = preview;
    }

    /**
     * Cancels the loader's animation, then plays it from the start again and schedules
     * DelayedStartCoroutine to recheck it. An unset binding throws
     * UninitializedPropertyAccessException, so throw null is never reached.
     */
    public final void reset() {
        int i = TemplatePreView.defaultZero;
        TemplatePreView preview = this.preview;
        PreviewBinding binding = preview.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView loader = (LottieAnimationView) binding.loader;
        loader.cancelAnimation();
        PreviewBinding binding1 = preview.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) binding1.loader).playAnimation();
        // Each call launches in a new IO scope, so calling reset twice starts two independent
        // polling loops.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedStartCoroutine(preview, null));
    }
}

package app.preview;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.belsavan.templateforaveeplayer.TemplatePreView;

import databinding.PreviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewResetter {
    public final TemplatePreView preview;

    public PreviewResetter(TemplatePreView preview) {
        this.preview = preview;
    }

    /**
     * Clears the loader's four flags and the drawable's pending list before d(), then restarts it
     * with e() and schedules DelayedStartCoroutine to recheck it. An unset binding throws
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
        loader.q = false;
        loader.p = false;
        loader.o = false;
        loader.n = false;
        LottieDrawable drawable = loader.j;
        drawable.i.clear();
        drawable.d.g(true);
        loader.d();
        PreviewBinding binding1 = preview.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) binding1.loader).e();
        Y5.v_2.j(Y5.v_2.a(Y5.C_2.b), new DelayedStartCoroutine(preview, null));
    }
}

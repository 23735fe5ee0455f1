/*
 * Runs as a global layout listener that puts a given AdView into the preview's ad container the
 * first time layout happens, then loads the ad off the main thread. The adAttached flag on the
 * preview makes later layout passes do nothing, so the container is cleared and filled only once.
 */
package app.preview;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.AdView;

import databinding.PreviewBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TemplatePreView preview;
    public final AdView adView;

    public AdLayoutListener(TemplatePreView preview, AdView adView) {
        this.preview = preview;
        this.adView = adView;
    }

    @Override
    public final void onGlobalLayout() {
        int i = TemplatePreView.defaultZero;
        TemplatePreView preview = this.preview;
        AdView adView = this.adView;
        // 广告视图只放入容器一次
        if (!preview.adAttached) {
            // Set before the binding checks, so even if binding is unset and the access below
            // throws, later layout callbacks skip this block.
            preview.adAttached = true;
            PreviewBinding binding = preview.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) binding.adContainer).removeAllViews();
            PreviewBinding binding1 = preview.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) binding1.adContainer).addView(adView);
            // Loading runs in a new IO-dispatcher scope through LoadAdViewCoroutine, after the
            // view is already in the container.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAdViewCoroutine(adView, null));
        }
    }
}

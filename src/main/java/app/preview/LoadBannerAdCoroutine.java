/*
 * Configures an AdView as a medium-rectangle banner, gives it its ad unit id and loads the request
 * passed in. LoadAdViewCoroutine starts it on the main dispatcher, so these view calls run on the
 * UI thread. invoke runs the body at once through a fresh instance.
 */
package app.preview;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadBannerAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AdView adView;
   public final AdRequest request;

   public LoadBannerAdCoroutine(AdView adView, AdRequest request, Continuation completion) {
      super(2, completion);
      this.adView = adView;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadBannerAdCoroutine(this.adView, this.request, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LoadBannerAdCoroutine coroutine = (LoadBannerAdCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.d0(result);
      AdSize size = AdSize.MEDIUM_RECTANGLE;
      BaseAdView adView = this.adView;
      // Size and ad unit id are set before loadAd, which needs both.
      adView.setAdSize(size);
      adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
      adView.loadAd(this.request);
      return Unit.INSTANCE;
   }
}

package app.preview;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

/**
 * Configures a medium-rectangle (300x250) AdMob banner on the given AdView and loads it.
 */
public final class LoadBannerAdCoroutine extends I5.i_2 implements O5.p_2 {
   public final AdView adView;
   public final AdRequest request;

   public LoadBannerAdCoroutine(AdView adView, AdRequest request, G5.d_2 completion) {
      super(2, completion);
      this.adView = adView;
      this.request = request;
   }

   @Override
   public final G5.d_2 d(G5.d_2 completion, Object value) {
      return new LoadBannerAdCoroutine(this.adView, this.request, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      LoadBannerAdCoroutine coroutine = (LoadBannerAdCoroutine) this.d((G5.d_2) completion, scope);
      D5.v_2 unit = D5.v_2.a;
      coroutine.i(unit);
      return unit;
   }

   @Override
   public final Object i(Object result) {
      com.bumptech.glide.e_2.d0(result);
      AdSize size = AdSize.MEDIUM_RECTANGLE;
      BaseAdView adView = this.adView;
      // Size and unit id must be set before loadAd. The AdView accepts each only once, so this
      // body must not run twice on the same AdView.
      adView.setAdSize(size);
      adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
      adView.loadAd(this.request);
      return D5.v_2.a;
   }
}

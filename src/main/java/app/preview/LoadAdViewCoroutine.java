package app.preview;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Builds a default AdRequest and hands the banner load to LoadBannerAdCoroutine.
 */
public final class LoadAdViewCoroutine extends I5.i_2 implements O5.p_2 {
   public final AdView adView;

   public LoadAdViewCoroutine(AdView adView, G5.d_2 completion) {
      super(2, completion);
      this.adView = adView;
   }

   @Override
   public final G5.d_2 d(G5.d_2 completion, Object value) {
      return new LoadAdViewCoroutine(this.adView, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      LoadAdViewCoroutine coroutine = (LoadAdViewCoroutine) this.d((G5.d_2) completion, scope);
      D5.v_2 unit = D5.v_2.a;
      coroutine.i(unit);
      return unit;
   }

   @Override
   public final Object i(Object result) {
      com.bumptech.glide.e_2.d0(result);
      AdRequest request = new AdRequest.Builder().build();
      f6.d_2 scheduler = Y5.C_2.a;
      // The banner load is launched as its own job. This body returns without waiting for it.
      Y5.v_2.j(Y5.v_2.a(d6.o_2.a), new LoadBannerAdCoroutine(this.adView, request, null));
      return D5.v_2.a;
   }
}

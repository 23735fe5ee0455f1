package app.preview;

import app.ads.AdHolder;
import app.homeads.TemplateListFragment;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.AdRequest;

/**
 * Sets up the downloader, then preloads one rewarded ad and requests an interstitial.
 * AdHolder.useMaxRewarded picks MAX or AdMob for the rewarded ad.
 */
public final class InitAdsCoroutine extends I5.i_2 implements O5.p_2 {
   public final TemplatePreView view;

   public InitAdsCoroutine(TemplatePreView view, G5.d_2 completion) {
      super(2, completion);
      this.view = view;
   }

   @Override
   public final G5.d_2 d(G5.d_2 completion, Object value) {
      return new InitAdsCoroutine(this.view, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      InitAdsCoroutine coroutine = (InitAdsCoroutine) this.d((G5.d_2) completion, scope);
      D5.v_2 unit = D5.v_2.a;
      coroutine.i(unit);
      return unit;
   }

   @Override
   public final Object i(Object result) {
      com.bumptech.glide.e_2.d0(result);
      // downloader setup: timeouts, user agent and helpers
      h3.a_2 client = new h3.a_2();
      i3.a_2 settings = i3.a_2.f;
      // Both timeouts are 20000 ms, which is 20 s.
      settings.a = 20000;
      settings.b = 20000;
      settings.c = "PRDownloader";
      settings.d = client;
      settings.e = new S4.f_2();
      i3.b_2.t();
      int zero = TemplatePreView.defaultZero;
      TemplatePreView view = this.view;
      if (AdHolder.useMaxRewarded) {
         // AdHolder.loading prevents a second concurrent load, and an existing MAX instance is
         // kept rather than replaced.
         if (!AdHolder.loading && AdHolder.maxRewardedAd == null) {
            AdHolder.loading = true;
            // The application context is used so the shared holder keeps no reference to this
            // activity.
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", view.getApplicationContext());
            AdHolder.maxRewardedAd = rewardedAd;
            if (rewardedAd != null) {
               rewardedAd.setListener(new MaxRewardedListener(view));
            }

            MaxRewardedAd current = AdHolder.maxRewardedAd;
            if (current != null) {
               current.loadAd();
            }
         }
      } else if (!AdHolder.loading) {
         AdHolder.loading = true;
         AdRequest request = new AdRequest.Builder().build();
         f6.d_2 scheduler = Y5.C_2.a;
         Y5.v_2.j(Y5.v_2.a(d6.o_2.a), new LoadRewardedAdCoroutine(view, request, null));
      }

      (new TemplateListFragment()).requestInterstitial(view, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
      return D5.v_2.a;
   }
}

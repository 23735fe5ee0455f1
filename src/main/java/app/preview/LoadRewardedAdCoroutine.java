package app.preview;

import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Coroutine body that starts one AdMob rewarded load for this preview screen. The result goes back
 * to the same view through RewardedAdLoadCallbackImpl.
 */
public final class LoadRewardedAdCoroutine extends I5.i_2 implements O5.p_2 {
   public final TemplatePreView view;
   public final AdRequest request;

   public LoadRewardedAdCoroutine(TemplatePreView view, AdRequest request, G5.d_2 completion) {
      super(2, completion);
      this.view = view;
      this.request = request;
   }

   @Override
   public final G5.d_2 d(G5.d_2 completion, Object value) {
      return new LoadRewardedAdCoroutine(this.view, this.request, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      // Builds a fresh copy bound to the completion and runs its body at once, so the load starts
      // before f returns.
      LoadRewardedAdCoroutine coroutine = (LoadRewardedAdCoroutine) this.d((G5.d_2) completion, scope);
      D5.v_2 unit = D5.v_2.a;
      coroutine.i(unit);
      return unit;
   }

   @Override
   public final Object i(Object result) {
      com.bumptech.glide.e_2.d0(result);
      TemplatePreView view = this.view;
      RewardedAdLoadCallbackImpl callback = new RewardedAdLoadCallbackImpl(view);
      RewardedAd.load(view, "YOUR_ADMOB_REWARDED_AD_UNIT_ID", this.request, callback);
      return D5.v_2.a;
   }
}

/*
 * Starts an AdMob rewarded-ad load for the preview screen, using the view as context and a
 * RewardedAdLoadCallbackImpl for the result. InitAdsCoroutine launches it on the main dispatcher
 * after setting AdHolder.loading; the callback stores the ad and clears the flag. The body returns
 * Unit at once, without waiting for the load.
 */
package app.preview;

import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadRewardedAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TemplatePreView view;
   public final AdRequest request;

   public LoadRewardedAdCoroutine(TemplatePreView view, AdRequest request, Continuation completion) {
      super(2, completion);
      this.view = view;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadRewardedAdCoroutine(this.view, this.request, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LoadRewardedAdCoroutine coroutine = (LoadRewardedAdCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.d0(result);
      TemplatePreView view = this.view;
      RewardedAdLoadCallbackImpl callback = new RewardedAdLoadCallbackImpl(view);
      // The load result arrives later in the callback, not in this return value.
      RewardedAd.load(view, "YOUR_ADMOB_REWARDED_AD_UNIT_ID", this.request, callback);
      return Unit.INSTANCE;
   }
}

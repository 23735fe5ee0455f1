/*
 * Receives the outcome of an AdMob rewarded-ad load started by LoadRewardedAdCoroutine. On success
 * it stores the ad in AdHolder, attaches a mode-0 FullScreenCallback and shows the ad at once if
 * the preview is waiting. On failure it clears the stored ad and lets a waiting preview download
 * without one. Both paths clear AdHolder.loading.
 */
package app.preview;

import ads.AdHolder;
import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadCallbackImpl extends RewardedAdLoadCallback {
   public final TemplatePreView view;

   public RewardedAdLoadCallbackImpl(TemplatePreView view) {
      super();
      this.view = view;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      AdHolder.rewardedAd = null;
      AdHolder.loading = false;
      TemplatePreView view = this.view;
      if (view.rewardPending) {
         view.startDownload();
      }

      super.onAdFailedToLoad(error);
   }

   @Override
   public final void onAdLoaded(RewardedAd ad) {
      AdHolder.rewardedAd = ad;
      int zero = TemplatePreView.defaultZero;
      TemplatePreView view = this.view;
      RewardedAd current = AdHolder.rewardedAd;
      if (current != null) {
         // Attached before the ad can be shown.
         current.setFullScreenContentCallback(new FullScreenCallback(view, 0));
      }

      AdHolder.loading = false;
      // If nothing is waiting, the ad stays in AdHolder.rewardedAd for later.
      if (view.rewardPending) {
         view.showRewardedAd();
      }

      super.onAdLoaded(ad);
   }
}

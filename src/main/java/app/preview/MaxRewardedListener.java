/*
 * Drives the preview screen from AppLovin MAX rewarded-ad events; InitAdsCoroutine registers it
 * when it creates the ad. Load results reset AdHolder.loading and let a waiting preview start its
 * download. Display, failure and hiding drop AdHolder.maxRewardedAd so a new ad can be loaded next
 * time. onUserRewarded only records the reward on the view.
 */
package app.preview;

import ads.AdHolder;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.belsavan.templateforaveeplayer.ui.downloadedtemp.LoadedTemplateFragment;

public final class MaxRewardedListener implements MaxRewardedAdListener {
   public final TemplatePreView view;

   public MaxRewardedListener(TemplatePreView view) {
      this.view = view;
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      // A failed display still starts the download without checking any flag.
      AdHolder.maxRewardedAd = null;
      int zero = TemplatePreView.defaultZero;
      this.view.startDownload();
   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
      // Dropped once shown; InitAdsCoroutine loads a new ad only while this is null.
      AdHolder.maxRewardedAd = null;
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
      AdHolder.maxRewardedAd = null;
      TemplatePreView view = this.view;
      // A downloaded template (rewardGranted) skips startDownload and passes the item's value with
      // ".viz" to downloadTemplate. A null item gives the name "null.viz".
      if (view.rewardGranted) {
         androidx.appcompat.app.AlertDialog dialog = view.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         LoadedTemplateFragment fragment = new LoadedTemplateFragment();
         StringBuilder builder = new StringBuilder();
         TemplateData item = view.getItem();
         String name;
         if (item != null) {
            name = item.value;
         } else {
            name = null;
         }

         fragment.downloadTemplate(builder.append(name).append(".viz").toString(), view, view);
      } else {
         view.startDownload();
      }
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      // Both are reset so a later InitAdsCoroutine run can try again.
      AdHolder.loading = false;
      AdHolder.maxRewardedAd = null;
      TemplatePreView view = this.view;
      if (view.rewardPending) {
         view.startDownload();
      }
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
      AdHolder.loading = false;
      TemplatePreView view = this.view;
      // A waiting preview starts its download here, just as after a failed load.
      if (view.rewardPending) {
         view.startDownload();
      }
   }

   @Override
   public final void onUserRewarded(MaxAd ad, MaxReward reward) {
      // Sets isCancelled, which FullScreenCallback reads; onAdHidden here checks rewardGranted
      // instead.
      this.view.isCancelled = true;
   }
}

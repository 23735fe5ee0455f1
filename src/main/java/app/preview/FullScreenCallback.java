/*
 * Reacts to a full-screen ad closing or failing to show, in one of two modes chosen at
 * construction. Mode 0 handles the rewarded ad and clears AdHolder.rewardedAd; any other mode
 * handles the interstitial and clears AdHolder.interstitialAd. Depending on the view's flags it
 * then starts the preview's download, hands the item's template name to
 * LoadedTemplateFragment.downloadTemplate, or only closes the dialog. RewardedAdLoadCallbackImpl
 * creates it with mode 0.
 */
package app.preview;

import ads.AdHolder;
import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.belsavan.templateforaveeplayer.ui.downloadedtemp.LoadedTemplateFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
   public final int mode;
   public final TemplatePreView view;

   public FullScreenCallback(TemplatePreView view, int mode) {
      super();
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      switch(this.mode) {
      case 0: {
         super.onAdDismissedFullScreenContent();
         TemplatePreView view = this.view;
         // When isCancelled is false, the dialog is closed and showOpeningStatus is cleared, and
         // no download starts.
         if (view.isCancelled) {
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

               // A null item makes the name "null.viz", since appending a null String writes
               // "null".
               fragment.downloadTemplate(builder.append(name).append(".viz").toString(), view, view);
            } else {
               view.startDownload();
            }
         } else {
            androidx.appcompat.app.AlertDialog dialog = view.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }

            view.showOpeningStatus = false;
         }

         // Dropped after every mode-0 dismissal, so later code finds no rewarded ad held.
         AdHolder.rewardedAd = null;
         return;
      }
      default: {
         AdHolder.interstitialAd = null;
         TemplatePreView view = this.view;
         // In the interstitial mode the download starts only while the view is not marked resumed.
         if (!view.resumed) {
            view.startDownload();
         }
         return;
      }
      }
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      TemplatePreView view = this.view;
      switch(this.mode) {
      case 0: {
         super.onAdFailedToShowFullScreenContent(error);
         AdHolder.rewardedAd = null;
         int zero = TemplatePreView.defaultZero;
         // In mode 0 a failed show starts the download with no flag check, unlike the interstitial
         // branch below.
         view.startDownload();
         return;
      }
      default:
         AdHolder.interstitialAd = null;
         if (!view.resumed) {
            view.startDownload();
         }
         return;
      }
   }
}

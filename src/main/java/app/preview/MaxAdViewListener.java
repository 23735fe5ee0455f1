/*
 * Receives every event of a MAX banner view and ignores each one, so attaching it changes nothing
 * about how the banner loads, shows or responds to clicks; load failures are dropped silently.
 */
package app.preview;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class MaxAdViewListener implements MaxAdViewAdListener {
   @Override
   public final void onAdClicked(MaxAd ad) {
   }

   @Override
   public final void onAdCollapsed(MaxAd ad) {
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
   }

   @Override
   public final void onAdExpanded(MaxAd ad) {
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
   }
}

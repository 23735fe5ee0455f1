/*
 * Requests one AdMob interstitial and guards it with the shared AdHolder.loading flag. The flag is
 * raised before the request and lowered in both callbacks, so a call made while a load is pending
 * returns at once.
 */
package admob;

import android.content.Context;

import ads.AdHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Starts one AdMob interstitial load; the loaded ad is kept in AdHolder.interstitialAd.
 */
public final class InterstitialLoader {

    public void load(Context context, String adUnitId) {
        if (AdHolder.loading) {
            return;
        }
        AdHolder.loading = true;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdHolder.loading = false;
                AdHolder.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdHolder.loading = false;
                // A failed load also drops any ad held from before, so callers find no ad rather
                // than an older one.
                AdHolder.interstitialAd = null;
            }
        });
    }
}

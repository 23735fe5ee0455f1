package templates;

import ads.AdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An interstitial is shown once: after it is dismissed or fails to show, the held ad is dropped. */
public final class InterstitialCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        AdHolder.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdHolder.interstitialAd = null;
    }
}

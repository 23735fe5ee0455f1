package maxads;

import ads.AdHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.belsavan.templateforaveeplayer.TemplatePreView;

/**
 * MAX interstitial listener of the preview: a load that arrives while the user asked to watch the
 * ad shows it; after the ad (or when it cannot be had) the download starts.
 */
public final class InterstitialListener implements MaxAdListener {
    public final TemplatePreView view;

    public InterstitialListener(TemplatePreView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdHolder.loading = false;
        MaxInterstitialAd interstitialAd = AdHolder.maxInterstitialAd;
        if (view.watchAd && interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd(view);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdHolder.maxInterstitialAd = null;
        view.watchAd = false;
        // As with the AdMob interstitial: the download starts unless the screen went back to resumed.
        if (!view.resumed) {
            view.startDownload();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdHolder.loading = false;
        AdHolder.maxInterstitialAd = null;
        if (view.watchAd) {
            view.watchAd = false;
            view.startDownload();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdHolder.maxInterstitialAd = null;
        view.watchAd = false;
        view.startDownload();
    }
}

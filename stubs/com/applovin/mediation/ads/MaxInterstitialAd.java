// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

/** A MAX interstitial: loadAd fills it, showAd reports displayed then hidden and empties it. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Context context) {
        if (context == null) throw new NullPointerException("context");
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which requests ads over the network, this stub fills any non-blank unit
     * id.
     */
    public void loadAd() {
        StandInAds.post(() -> {
            MaxAdListener l = listener;
            if (StandInAds.canFill(adUnitId)) {
                loadedAd = StandInAds.ad(adUnitId, MaxAdFormat.INTERSTITIAL);
                if (l != null) l.onAdLoaded(loadedAd);
            } else {
                loadedAd = null;
                if (l != null) l.onAdLoadFailed(adUnitId, StandInAds.error(StandInAds.ERROR_NO_FILL, "No Fill"));
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * No ad screen opens in this stub; displayed and hidden follow at once.
     */
    public void showAd(Activity activity) {
        final MaxAd ad = loadedAd;
        loadedAd = null;
        StandInAds.post(() -> {
            MaxAdListener l = listener;
            if (l == null) return;
            if (ad == null || activity == null) {
                l.onAdDisplayFailed(ad, StandInAds.error(StandInAds.ERROR_NOT_READY, "Ad is not ready"));
                return;
            }
            l.onAdDisplayed(ad);
            l.onAdHidden(ad);
        });
    }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/** A MAX rewarded ad, one instance per ad unit; showAd reports displayed, the reward, then hidden. */
public class MaxRewardedAd {
    public static final String REWARD_LABEL = "reward";
    public static final int REWARD_AMOUNT = 1;
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd loadedAd;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        if (context == null) throw new NullPointerException("context");
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which requests ads over the network, this stub fills any non-blank unit
     * id.
     */
    public void loadAd() {
        StandInAds.post(() -> {
            MaxRewardedAdListener l = listener;
            if (StandInAds.canFill(adUnitId)) {
                loadedAd = StandInAds.ad(adUnitId, MaxAdFormat.REWARDED);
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
     * No ad screen opens in this stub, and the reward is always the fixed label and amount above.
     */
    public void showAd(Activity activity) {
        final MaxAd ad = loadedAd;
        loadedAd = null;
        StandInAds.post(() -> {
            MaxRewardedAdListener l = listener;
            if (l == null) return;
            if (ad == null || activity == null) {
                l.onAdDisplayFailed(ad, StandInAds.error(StandInAds.ERROR_NOT_READY, "Ad is not ready"));
                return;
            }
            l.onAdDisplayed(ad);
            l.onUserRewarded(ad, StandInAds.reward(REWARD_LABEL, REWARD_AMOUNT));
            l.onAdHidden(ad);
        });
    }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

/** A MAX banner/MREC view; loadAd reports the result to its listener on the main thread. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;
    private MaxAd loadedAd;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() { return adUnitId; }

    public MaxAdFormat getAdFormat() { return format; }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            MaxAdViewAdListener l = listener;
            if (StandInAds.canFill(adUnitId)) {
                loadedAd = StandInAds.ad(adUnitId, format);
                if (l != null) {
                    l.onAdLoaded(loadedAd);
                    l.onAdDisplayed(loadedAd);
                }
            } else if (l != null) {
                l.onAdLoadFailed(adUnitId, StandInAds.error(StandInAds.ERROR_NO_FILL, "No Fill"));
            }
        });
    }
}

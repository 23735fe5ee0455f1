// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;

/** A view that shows one rendered AppLovin ad. */
public class AppLovinAdView extends FrameLayout {
    private AppLovinAd currentAd;

    public AppLovinAdView(Context context) {
        super(context);
    }

    public void renderAd(AppLovinAd ad) {
        this.currentAd = ad;
        setContentDescription(ad == null ? null : "ad " + ad.getAdIdNumber());
    }

    public AppLovinAd getCurrentAd() { return currentAd; }
}

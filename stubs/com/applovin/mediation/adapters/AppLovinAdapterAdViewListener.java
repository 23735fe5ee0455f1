// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.mediation.adapters;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;

/** Adapter listener of an ad view: a received ad is rendered into that view. */
public class AppLovinAdapterAdViewListener {
    private final AppLovinAdView adView;

    public AppLovinAdapterAdViewListener(AppLovinAdView adView) {
        this.adView = adView;
    }

    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        listener.adView.renderAd(ad);
    }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

/** Forwards ad-view events to the app's listener. */
public final class fc {
    private fc() {}

    public static void H(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
        if (listener != null) listener.adFailedToDisplay(ad, adView, code);
    }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.mediation.nativeAds;

import android.view.View;

public final class MaxNativeAdView {
    private MaxNativeAdView() {}

    /** Click on one of the native ad's views. */
    public static void b(MaxNativeAd ad, View clicked) {
        if (clicked != null && clicked.isEnabled()) ad.performClick();
    }
}

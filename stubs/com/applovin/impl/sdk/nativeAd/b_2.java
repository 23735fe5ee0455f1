// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.sdk.nativeAd;

/** Native ad loader: hands a loaded ad to its listener. */
public class b_2 {
    private final Listener listener;
    private AppLovinNativeAdImpl lastAd;

    public b_2(Listener listener) {
        this.listener = listener;
    }

    public AppLovinNativeAdImpl getLastAd() { return lastAd; }

    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
        loader.lastAd = ad;
        if (loader.listener != null) loader.listener.onNativeAdLoaded(ad);
    }

    public interface Listener {
        void onNativeAdLoaded(AppLovinNativeAdImpl ad);
    }
}

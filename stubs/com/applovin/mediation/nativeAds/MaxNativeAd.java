// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.mediation.nativeAds;

/** A MAX native ad; clicks on its views are counted and forwarded to its click handler. */
public class MaxNativeAd {
    private final Runnable onClick;
    private int clicks;

    public MaxNativeAd(Runnable onClick) {
        this.onClick = onClick;
    }

    public void performClick() {
        clicks++;
        if (onClick != null) onClick.run();
    }

    public int getClicks() { return clicks; }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.adview;

import android.view.ViewGroup;

/** Follows the container a full-screen ad view is attached to. */
public class AppLovinFullscreenAdViewObserver {
    private ViewGroup container;

    public void onAttached(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() { return container; }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

/** Presents a full-screen ad view inside a container. */
public class sb {
    private AppLovinAdView adView;

    public AppLovinAdView getAdView() { return adView; }

    public static void a(sb presenter, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
        if (presenter.adView == null) presenter.adView = new AppLovinAdView(context);
        if (presenter.adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) presenter.adView.getParent()).removeView(presenter.adView);
        }
        container.addView(presenter.adView);
        if (observer != null) observer.onAttached(container);
    }
}

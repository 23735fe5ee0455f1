// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;

/** Controller of an AppLovinAdView: renders ads, tracks clicks, hosts the ad web view. */
public class a_2 {
    private final AppLovinAdView adView;
    private WebView webView;
    private int clicks;

    public a_2(AppLovinAdView adView) {
        this.adView = adView;
    }

    public AppLovinAdView getAdView() { return adView; }

    public WebView getWebView() { return webView; }

    public int getClicks() { return clicks; }

    /** Renders the ad in the controlled view. */
    public static void o(a_2 controller, AppLovinAd ad) {
        controller.adView.renderAd(ad);
    }

    /** A completed touch (finger up) on a rendered ad counts as a click. */
    public static void a(a_2 controller, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && controller.adView.getCurrentAd() != null) {
            controller.clicks++;
        }
    }

    /** Puts the ad web view into the ad view. */
    public static void t(a_2 controller, WebView webView) {
        if (controller.webView != null) controller.adView.removeView(controller.webView);
        controller.webView = webView;
        controller.adView.addView(webView);
    }

    /** Loads HTML into the ad web view with the given base URL. */
    public static void n(a_2 controller, String html, String baseUrl) {
        if (controller.webView != null) {
            controller.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        }
    }
}

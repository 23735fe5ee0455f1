// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.sdk.AppLovinAd;

/** A native ad: id, zone and title. */
public class AppLovinNativeAdImpl implements AppLovinAd {
    private final long adId;
    private final String zoneId;
    private final String title;

    public AppLovinNativeAdImpl(long adId, String zoneId, String title) {
        this.adId = adId;
        this.zoneId = zoneId;
        this.title = title;
    }

    @Override
    public long getAdIdNumber() { return adId; }

    @Override
    public String getZoneId() { return zoneId; }

    public String getTitle() { return title; }
}

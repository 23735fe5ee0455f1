// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.sdk;

/** A served AppLovin ad. */
public interface AppLovinAd {
    long getAdIdNumber();

    String getZoneId();
}

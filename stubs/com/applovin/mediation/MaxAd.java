// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();
}

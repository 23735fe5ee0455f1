// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {}
}

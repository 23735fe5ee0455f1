// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.sdk;

/** The configuration handed to the initialization listener. */
public final class AppLovinSdkConfiguration {
    private final String mediationProvider;
    private final String countryCode;

    public AppLovinSdkConfiguration(String mediationProvider, String countryCode) {
        this.mediationProvider = mediationProvider;
        this.countryCode = countryCode;
    }

    public String getMediationProvider() { return mediationProvider; }

    public String getCountryCode() { return countryCode; }
}

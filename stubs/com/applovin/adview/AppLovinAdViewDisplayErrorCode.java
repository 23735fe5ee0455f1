// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}

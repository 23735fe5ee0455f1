// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}

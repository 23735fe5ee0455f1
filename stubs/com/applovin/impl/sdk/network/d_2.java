// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.sdk.network;

/** A postback request: the URL to call. */
public class d_2 {
    public final String url;

    public d_2(String url) {
        this.url = url;
    }
}

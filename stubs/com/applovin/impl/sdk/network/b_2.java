// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinPostbackListener;

import java.net.HttpURLConnection;
import java.net.URL;

/** Postback service: fires a GET at the postback URL and reports the outcome. */
public class b_2 {
    public int timeoutMillis = 10000;

    /** Runs the request on the calling (worker) thread; the listener hears on the main thread. */
    public static void f(b_2 service, d_2 request, AppLovinPostbackListener listener) {
        int code;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(service.timeoutMillis);
            conn.setReadTimeout(service.timeoutMillis);
            try {
                code = conn.getResponseCode();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            code = -1;
        }
        final int result = code;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result >= 200 && result < 300) listener.onPostbackSuccess(request.url);
            else listener.onPostbackFailure(request.url, result);
        });
    }
}

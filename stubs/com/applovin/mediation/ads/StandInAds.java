// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

/** Shared parts of the MAX stand-ins: main-thread posting and the ad/error/reward values. */
final class StandInAds {
    static final int ERROR_NO_FILL = 204;
    static final int ERROR_NOT_READY = -24;
    private static Handler handler;

    private StandInAds() {}

    static synchronized void post(Runnable r) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    /** An ad for a unit; an empty unit id gets no fill. */
    static boolean canFill(String adUnitId) {
        return adUnitId != null && !adUnitId.trim().isEmpty();
    }

    static MaxAd ad(String adUnitId, MaxAdFormat format) {
        return new MaxAd() {
            @Override public String getAdUnitId() { return adUnitId; }
            @Override public MaxAdFormat getFormat() { return format; }
        };
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
        };
    }

    static MaxReward reward(String label, int amount) {
        return new MaxReward() {
            @Override public String getLabel() { return label; }
            @Override public int getAmount() { return amount; }
        };
    }
}

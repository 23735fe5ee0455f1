// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** SDK start-up; completion is reported on the main thread. */
public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) throw new NullPointerException("context");
        StandInMain.post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete(new InitializationStatus(true));
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/** The SDK singleton; initialization completes on the main thread. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private volatile AppLovinSdkConfiguration configuration;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (context == null) throw new NullPointerException("context");
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        if (config.getSdkKey() == null || config.getSdkKey().isEmpty()) {
            throw new IllegalArgumentException("No SDK key specified");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (configuration == null) {
                // In this stub initialization stays local and the country code comes from the
                // device locale; the real SDK fetches its configuration from AppLovin's servers.
                configuration = new AppLovinSdkConfiguration(config.getMediationProvider(), Locale.getDefault().getCountry());
            }
            if (listener != null) listener.onSdkInitialized(configuration);
        });
    }

    public boolean isInitialized() {
        return configuration != null;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}

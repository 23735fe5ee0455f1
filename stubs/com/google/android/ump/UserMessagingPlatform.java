// Stand-in for the outside Google User Messaging Platform (UMP) consent SDK: not the real library, only the members this app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent state is kept in shared preferences: the first update finds no stored consent
 * (form required); showing the form records consent as obtained and dismisses without error.
 */
public final class UserMessagingPlatform {
    private static final String PREFS = "ump_standin";
    private static final String KEY_STATUS = "consent_status";
    private static Store store;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (store == null) store = new Store(context.getApplicationContext());
        return store;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        Store info = (Store) getConsentInformation(activity);
        info.post(() -> {
            if (info.getConsentStatus() == ConsentInformation.CONSENT_STATUS_REQUIRED) {
                info.setStatus(ConsentInformation.CONSENT_STATUS_OBTAINED);
            }
            if (listener != null) listener.onConsentFormDismissed(null);
        });
    }

    private static final class Store implements ConsentInformation {
        private final SharedPreferences prefs;
        private final Handler main = new Handler(Looper.getMainLooper());

        Store(Context context) {
            this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        void post(Runnable r) {
            main.post(r);
        }

        void setStatus(int status) {
            prefs.edit().putInt(KEY_STATUS, status).apply();
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            post(() -> {
                int status = getConsentStatus();
                if (status == CONSENT_STATUS_UNKNOWN) {
                    // Users tagged under the age of consent get no form; others must answer it.
                    setStatus(params != null && params.isTagForUnderAgeOfConsent()
                            ? CONSENT_STATUS_NOT_REQUIRED : CONSENT_STATUS_REQUIRED);
                }
                if (onSuccess != null) onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == CONSENT_STATUS_OBTAINED || status == CONSENT_STATUS_NOT_REQUIRED;
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(KEY_STATUS, CONSENT_STATUS_UNKNOWN);
        }

        @Override
        public boolean isConsentFormAvailable() {
            return getConsentStatus() == CONSENT_STATUS_REQUIRED;
        }
    }
}

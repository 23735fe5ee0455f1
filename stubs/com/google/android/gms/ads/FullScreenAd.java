// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
package com.google.android.gms.ads;

import android.app.Activity;

/** Shared show logic of the full-screen ads: each ad can be shown once. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    /** Reports shown, then runs {@code whileShown}, then dismissed; or the failure to show. */
    protected void present(Activity activity, Runnable whileShown) {
        final FullScreenContentCallback cb = callback;
        final AdError error;
        if (shown) {
            error = new AdError(FullScreenContentCallback.ERROR_CODE_AD_REUSED, "The ad has already been shown.", AdRequest.ERROR_DOMAIN);
        } else if (activity == null || activity.isFinishing()) {
            error = new AdError(FullScreenContentCallback.ERROR_CODE_APP_NOT_FOREGROUND, "The app is not in the foreground.", AdRequest.ERROR_DOMAIN);
        } else {
            error = null;
            shown = true;
        }
        StandInMain.post(() -> {
            if (error != null) {
                if (cb != null) cb.onAdFailedToShowFullScreenContent(error);
                return;
            }
            if (cb != null) cb.onAdShowedFullScreenContent();
            if (whileShown != null) whileShown.run();
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }

    /** Loads for the given unit: an empty unit id fails as an invalid request. */
    protected static <T> void deliver(android.content.Context context, String adUnitId, AdRequest request,
                                      AdLoadCallback<T> callback, java.util.function.Function<String, T> make) {
        if (context == null) throw new NullPointerException("context");
        if (adUnitId == null) throw new NullPointerException("adUnitId");
        if (request == null) throw new NullPointerException("adRequest");
        if (callback == null) throw new NullPointerException("loadCallback");
        StandInMain.post(() -> {
            if (adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit ID.", AdRequest.ERROR_DOMAIN));
            } else {
                callback.onAdLoaded(make.apply(adUnitId));
            }
        });
    }
}

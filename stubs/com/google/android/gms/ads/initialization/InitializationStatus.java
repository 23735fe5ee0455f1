// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
package com.google.android.gms.ads.initialization;

/** Result of MobileAds.initialize. */
public final class InitializationStatus {
    private final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() { return ready; }
}

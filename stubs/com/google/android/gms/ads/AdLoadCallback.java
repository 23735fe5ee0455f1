// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
package com.google.android.gms.ads;

/** Receives the result of a full-screen ad load. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}

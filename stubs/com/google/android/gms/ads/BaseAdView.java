// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: size and unit id are set once, then loadAd fills the view. */
public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private boolean loaded;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        if (adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        if (adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        adUnitId = unitId;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (request == null) throw new NullPointerException("request");
        // The banner takes its size once the load completes on the main thread.
        StandInMain.post(() -> {
            loaded = !adUnitId.isEmpty();
            if (loaded) {
                setMinimumWidth(adSize.getWidthInPixels(getContext()));
                setMinimumHeight(adSize.getHeightInPixels(getContext()));
                requestLayout();
            }
        });
    }

    public AdSize getAdSize() { return adSize; }

    public String getAdUnitId() { return adUnitId; }

    public boolean isLoaded() { return loaded; }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import com.applovin.adview.AppLovinAdView;

/** Clears parts of an ad UI, found by tag. */
public class c5_2 {
    private int cleared;

    public int getCleared() { return cleared; }

    /** Removes the view tagged {@code clearUiId} from the controller's ad view while the activity lives. */
    public static void b(c5_2 dispatcher, com.applovin.impl.adview.a_2 controller, Activity activity, String clearUiId) {
        if (activity == null || activity.isFinishing()) return;
        AppLovinAdView adView = controller.getAdView();
        View target = adView.findViewWithTag(clearUiId);
        if (target != null) {
            adView.removeView(target);
            dispatcher.cleared++;
        }
    }
}

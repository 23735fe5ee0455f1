// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.adview;

import android.app.Activity;

/** The activity that hosts a full-screen ad. */
public class AppLovinFullscreenActivity extends Activity {
    private long displayedMillis = -1;

    /** Ends the full-screen ad after it was shown for {@code displayedMillis} ms. */
    public static void b(AppLovinFullscreenActivity activity, Long displayedMillis) {
        activity.displayedMillis = displayedMillis == null ? 0 : displayedMillis;
        if (!activity.isFinishing()) activity.finish();
    }

    public long getDisplayedMillis() { return displayedMillis; }
}

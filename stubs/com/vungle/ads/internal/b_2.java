// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal;

import android.content.Context;

/** SDK settings: remembers the app id the SDK was started with. */
public final class b_2 {
    static final String PREFS = "vungle_standin";
    static final String KEY_APP_ID = "app_id";

    private b_2() {}

    public static void b(Context context, String appId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_APP_ID, appId).apply();
    }

    public static String appId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_APP_ID, null);
    }
}

// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Tracks how many activities are started, to know whether the app is in the foreground. */
public class a_2 implements Application.ActivityLifecycleCallbacks {
    private int started;

    public synchronized boolean isForeground() { return started > 0; }

    /** Registers the tracker with the application of {@code context}. */
    public static void b(Context context, a_2 tracker) {
        Context app = context.getApplicationContext();
        if (app instanceof Application) ((Application) app).registerActivityLifecycleCallbacks(tracker);
    }

    @Override public synchronized void onActivityStarted(Activity activity) { started++; }

    @Override public synchronized void onActivityStopped(Activity activity) { if (started > 0) started--; }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}

// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Placement registry: a placement can be used once the SDK has an app id and knows the placement. */
public class c_2 {
    private final Set<String> placements = new HashSet<>();

    public synchronized void addPlacement(String placementId) {
        placements.add(placementId);
    }

    /** Reports (Boolean) whether {@code placementId} can be loaded. */
    public static void b(Context context, String placementId, c_2 registry, support.ResultCallback callback) {
        boolean valid;
        synchronized (registry) {
            valid = b_2.appId(context) != null && registry.placements.contains(placementId);
        }
        if (callback != null) callback.onResult(valid);
    }
}

// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.k_2;
import com.vungle.ads.internal.executor.e_2;
import com.vungle.ads.internal.util.l_2;

/** Asset loader: checks an asset on the background executor. */
public final class c_2 {
    private c_2() {}

    public static void a(l_2 files, k_2 asset, e_2 executor) {
        executor.execute(() -> asset.setUsable(files.isUsable(asset.file)));
    }
}

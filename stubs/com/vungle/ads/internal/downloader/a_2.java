// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.downloader;

import java.io.File;

/** Asset download listener. */
public interface a_2 {
    void onAssetReady(File file, i_2 request);
}

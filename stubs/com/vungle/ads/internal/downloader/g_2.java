// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.downloader;

import java.io.File;

/** Download outcome listener. */
public interface g_2 {
    void onSuccess(File file, i_2 request);

    void onError(Exception error, i_2 request);
}

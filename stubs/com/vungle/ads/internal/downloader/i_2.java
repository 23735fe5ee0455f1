// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.downloader;

import java.io.File;

/** A download request: source URL and target file. */
public class i_2 {
    public final String url;
    public final File target;

    public i_2(String url, File target) {
        this.url = url;
        this.target = target;
    }
}

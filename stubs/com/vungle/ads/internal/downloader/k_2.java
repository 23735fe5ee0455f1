// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.downloader;

import java.io.File;

/** An ad asset on disk and whether it was found usable. */
public class k_2 {
    public final File file;
    private volatile Boolean usable;

    public k_2(File file) {
        this.file = file;
    }

    public Boolean isUsable() { return usable; }

    public void setUsable(boolean usable) { this.usable = usable; }
}

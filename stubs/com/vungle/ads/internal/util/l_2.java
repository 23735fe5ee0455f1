// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.util;

import java.io.File;

/** File checks used by the asset loader. */
public class l_2 {
    public boolean isUsable(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }
}

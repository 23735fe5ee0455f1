// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.sdk;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** The SDK core: keeps decoded images by URL. */
public class j_2 {
    private final Map<String, Bitmap> images = new HashMap<>();

    public synchronized void putImage(String url, Bitmap bitmap) {
        images.put(url, bitmap);
    }

    public synchronized Bitmap getImage(String url) {
        return images.get(url);
    }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.applovin.impl.sdk.j_2;

public final class ImageViewUtils {
    private ImageViewUtils() {}

    public static void b(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /** Decodes the image file behind {@code uri}, keeps it under {@code url} and shows it on the main thread. */
    public static void d(j_2 sdk, String url, ImageView imageView, Uri uri) {
        Bitmap bitmap = sdk.getImage(url);
        if (bitmap == null && uri != null && uri.getPath() != null) {
            bitmap = BitmapFactory.decodeFile(uri.getPath());
            if (bitmap != null) sdk.putImage(url, bitmap);
        }
        final Bitmap shown = bitmap;
        if (shown != null) new Handler(Looper.getMainLooper()).post(() -> b(imageView, shown));
    }
}

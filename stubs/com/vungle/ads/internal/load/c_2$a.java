// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.a_2;
import com.vungle.ads.internal.downloader.i_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Asset loader helpers (the loader's companion). */
public final class c_2$a {
    private c_2$a() {}

    /** Copies {@code source} to {@code temp}, then moves it to {@code target}, so target is never half written. */
    public static void b(File source, File temp, File target) {
        try {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
            if (!temp.renameTo(target)) throw new IOException("cannot move " + temp);
        } catch (IOException e) {
            temp.delete();
            throw new RuntimeException(e);
        }
    }

    /** Tells the listener the asset of {@code request} is ready in {@code file}. */
    public static void a(a_2 listener, i_2 request, File file) {
        if (listener != null) listener.onAssetReady(file, request);
    }
}

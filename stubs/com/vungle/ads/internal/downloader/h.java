// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Asset downloader: fetches the request's URL into its target file (on the calling worker thread). */
public class h {
    public int timeoutMillis = 20000;

    public static void a(h downloader, i_2 request, g_2 listener) {
        File tmp = new File(request.target.getPath() + ".tmp");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(downloader.timeoutMillis);
            conn.setReadTimeout(downloader.timeoutMillis);
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) throw new java.io.IOException("HTTP " + code + " for " + request.url);
                File dir = request.target.getParentFile();
                if (dir != null) dir.mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            if (request.target.exists() && !request.target.delete()) throw new java.io.IOException("cannot replace " + request.target);
            if (!tmp.renameTo(request.target)) throw new java.io.IOException("cannot move " + tmp);
            if (listener != null) listener.onSuccess(request.target, request);
        } catch (Exception e) {
            tmp.delete();
            if (listener != null) listener.onError(e, request);
        }
    }
}

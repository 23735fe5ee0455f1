// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.sdk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** File cache: checks a cached file against the expected size and reports it. */
public class c_2 {
    private final Map<String, File> cached = new HashMap<>();

    public synchronized File get(String name) {
        return cached.get(name);
    }

    public static void b(c_2 cache, File file, c_3 request, a_2 callback) {
        boolean ok = file != null && file.isFile() && file.length() > 0
                && (request == null || request.expectedLength < 0 || file.length() == request.expectedLength);
        if (ok) {
            synchronized (cache) {
                cache.cached.put(file.getName(), file);
            }
        }
        if (callback != null) callback.a(ok ? file : null, ok);
    }

    /** What the cached file should be: its length, or -1 for any. */
    public static class c_3 {
        public final long expectedLength;

        public c_3(long expectedLength) {
            this.expectedLength = expectedLength;
        }
    }

    public interface a_2 {
        void a(File file, boolean ok);
    }
}

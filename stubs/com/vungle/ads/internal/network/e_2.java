// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.network;

import java.util.LinkedHashMap;
import java.util.Map;

/** API client: user agent and extra request headers. */
public class e_2 {
    private String userAgent;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public synchronized String getUserAgent() { return userAgent; }

    public synchronized Map<String, String> getHeaders() { return new LinkedHashMap<>(headers); }

    public static void a(e_2 client, String userAgent) {
        synchronized (client) {
            client.userAgent = userAgent;
        }
    }

    public static void b(e_2 client, String name, String value) {
        synchronized (client) {
            if (value == null) client.headers.remove(name);
            else client.headers.put(name, value);
        }
    }
}

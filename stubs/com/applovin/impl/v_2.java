// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl;

import java.util.HashMap;
import java.util.Map;

/** Key/value results with a callback per update. */
public class v_2 {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    public static void a(v_2 store, b_2 callback, String key, String value) {
        synchronized (store.values) {
            store.values.put(key, value);
        }
        if (callback != null) callback.a(key, value);
    }

    public interface b_2 {
        void a(String key, String value);
    }
}

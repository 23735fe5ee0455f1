// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Setting values by key; each stored value is also appended to the caller's change list. */
public class la {
    private final Map<ka, Object> values = new HashMap<>();

    public Object get(ka key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    public static void b(la settings, ka key, Object value, List changes) {
        synchronized (settings.values) {
            settings.values.put(key, value);
        }
        if (changes != null) changes.add(key.name);
    }
}

// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl;

/** A named setting key. */
public class ka {
    public final String name;

    public ka(String name) {
        this.name = name;
    }
}

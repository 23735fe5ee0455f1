// Stand-in for the outside AppLovin MAX SDK: not the real library, only the members this app calls.
package com.applovin.impl.sdk;

import java.util.concurrent.CountDownLatch;

/** A completion marker run by the caller when a step of kind {@code kind} is done. */
public class x_2 implements Runnable {
    public final int kind;
    private final CountDownLatch done = new CountDownLatch(1);

    public x_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        done.countDown();
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }
}

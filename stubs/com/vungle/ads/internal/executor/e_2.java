// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A single-thread executor for SDK background work. */
public class e_2 {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        service.execute(task);
    }
}

// A job run inside the event store's critical section; kind 2 persists a decorated event for its context.
package jobs;

import java.util.concurrent.Callable;

import scheduling.EventScheduler;

import stores.EventStore;

import transport.EventContext;
import transport.EventRecord;

public final class StoreJob implements Callable<Object> {
    public static final int KIND_PERSIST = 2;

    /**
     * Its guard is cast to EventStore in call(), so that cast must succeed.
     */
    public final EventScheduler scheduler;
    public final EventContext context;
    public final EventRecord event;
    public final int kind;

    public StoreJob(EventScheduler scheduler, EventContext context, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Only KIND_PERSIST (2) is handled. Any other kind, such as 1, throws before the store is
        // touched.
        if (kind != KIND_PERSIST) {
            throw new IllegalArgumentException("StoreJob kind " + kind + " is not used by this app");
        }
        ((EventStore) scheduler.guard).persist(context, event);
        // Persisting is the job's only effect, so the Callable result is null.
        return null;
    }
}

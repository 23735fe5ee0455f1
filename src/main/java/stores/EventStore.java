// Keeps the events waiting to be sent, per destination backend; it is also the guard of its own critical sections.
package stores;

import guards.StoreGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import transport.EventContext;
import transport.EventRecord;

public final class EventStore implements StoreGuard {
    private final Map<String, List<EventRecord>> pending = new HashMap<>();

    @Override
    public synchronized <T> T runCriticalSection(Callable<T> section) {
        try {
            return section.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Critical section failed", e);
        }
    }

    /** Adds the event to those waiting for the context's backend. */
    public synchronized void persist(EventContext context, EventRecord event) {
        List<EventRecord> list = pending.get(context.backendName);
        if (list == null) {
            list = new ArrayList<>();
            pending.put(context.backendName, list);
        }
        list.add(event);
    }

    /** The events waiting for the backend, oldest first. */
    public synchronized List<EventRecord> loadBatch(String backendName) {
        List<EventRecord> list = pending.get(backendName);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}

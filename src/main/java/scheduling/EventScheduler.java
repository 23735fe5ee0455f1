// Schedules events for sending: looks up the backend by name and stores the decorated event under its guard.
package scheduling;

import backends.TransportBackend;

import guards.StoreGuard;

import java.util.Map;
import java.util.logging.Logger;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");

    /** Backend name to backend. */
    public final Map<String, TransportBackend> backendRegistry;
    /** The store's guard; the store itself (stores.EventStore) in this app. */
    public final StoreGuard guard;

    public EventScheduler(Map<String, TransportBackend> backendRegistry, StoreGuard guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}

/*
 * Records each dispatched name under the sink's lock, then calls the receivers outside the lock.
 */
package events;

import java.util.ArrayList;
import java.util.List;

/** Collects named events and passes each one on to its receivers. */
public class EventSink {
    public interface Receiver {
        void onEvent(String name);
    }

    public final List<String> dispatched = new ArrayList<>();
    public final List<Receiver> receivers = new ArrayList<>();

    public static void dispatch(EventSink sink, String name) {
        synchronized (sink) {
            sink.dispatched.add(name);
        }
        // Iterating a copy lets a receiver add or remove receivers during onEvent without a
        // ConcurrentModificationException.
        for (Receiver receiver : new ArrayList<>(sink.receivers)) {
            receiver.onEvent(name);
        }
    }
}

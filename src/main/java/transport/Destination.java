// Where queued events go: a backend name plus the priority their upload runs with.
package transport;

import delivery.Priority;

public final class Destination {
    public final String backendName;
    public final Priority priority;

    public Destination(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same backend with another priority. */
    public Destination withPriority(Priority priority) {
        return new Destination(backendName, priority);
    }
}

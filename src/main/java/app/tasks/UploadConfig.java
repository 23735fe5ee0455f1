// A report transport: the destination its events are queued for in the upload runtime.
package app.tasks;

import transport.Destination;
import transport.UploadRuntime;

public class UploadConfig {
    public final Object destination;

    public UploadConfig(Destination destination) {
        this.destination = destination;
    }

    /** Queues one event for this transport's destination. */
    public void schedule(String event) {
        UploadRuntime.getInstance().uploader.enqueue((Destination) destination, event);
    }
}

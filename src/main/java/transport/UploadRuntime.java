// Process-wide upload runtime: queues events per backend and sends them through the backend's sender.
package transport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UploadRuntime {
    /** Sends one batch of events to a backend; false or an exception keeps them queued. */
    public interface Sender {
        boolean send(Destination destination, List<String> events) throws Exception;
    }

    /** Uploads the events queued for a destination. */
    public static final class Uploader {
        public final Map<String, Sender> senders = new HashMap<>();
        public final Map<String, List<String>> pending = new HashMap<>();
        public final Map<String, Integer> lastAttempt = new HashMap<>();

        public synchronized void enqueue(Destination destination, String event) {
            pending.computeIfAbsent(destination.backendName, k -> new ArrayList<>()).add(event);
        }

        /** Sends everything queued for the destination's backend as one batch. Events stay queued
         *  when the send fails, so a later attempt retries them. */
        public void upload(Destination destination, int attemptNumber) throws Exception {
            Sender sender;
            List<String> batch;
            synchronized (this) {
                sender = senders.get(destination.backendName);
                if (sender == null) {
                    throw new IllegalArgumentException("Upload backend '" + destination.backendName + "' is not registered");
                }
                lastAttempt.put(destination.backendName, attemptNumber);
                List<String> queued = pending.remove(destination.backendName);
                if (queued == null || queued.isEmpty()) {
                    return;
                }
                batch = queued;
            }
            boolean sent = false;
            try {
                sent = sender.send(destination, batch);
            } finally {
                if (!sent) {
                    synchronized (this) {
                        pending.computeIfAbsent(destination.backendName, k -> new ArrayList<>()).addAll(0, batch);
                    }
                }
            }
        }
    }

    private static UploadRuntime instance;

    public final Uploader uploader = new Uploader();

    public static synchronized UploadRuntime getInstance() {
        if (instance == null) {
            instance = new UploadRuntime();
        }
        return instance;
    }
}

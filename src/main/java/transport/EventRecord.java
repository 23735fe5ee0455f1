// One event to be sent by a transport backend: its name, payload and metadata.
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** A copy with the given entries added to (or replacing those in) the metadata. */
    public EventRecord withMetadata(Map<String, String> extra) {
        Map<String, String> merged = new HashMap<>(metadata);
        merged.putAll(extra);
        return new EventRecord(transportName, payload, merged);
    }
}

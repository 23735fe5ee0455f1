// The user id and metadata store of one app session, as written to disk by templates.ActionRunnable mode 1.
package sessions;

import app.io.MetadataStore;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class SessionMetadata {
    /** The user id (null when none is set); the mark says whether it changed since the last write. */
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final MetadataStore metadataStore;

    public SessionMetadata(MetadataStore metadataStore) {
        this.metadataStore = metadataStore;
    }
}

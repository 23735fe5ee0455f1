// A store backed by one file; only one store may be active per file path (ACTIVE_FILES).
package storage;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FileStore {
    public static final Set<String> ACTIVE_FILES = new LinkedHashSet<>();
    public static final Object ACTIVE_FILES_LOCK = new Object();

    /** The store's current state; null until the file was read, a StoreError after a failure. */
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
    private final File file;

    public FileStore(File file) {
        String path = file.getAbsolutePath();
        synchronized (ACTIVE_FILES_LOCK) {
            if (!ACTIVE_FILES.add(path)) {
                throw new IllegalStateException("There are multiple stores active for the same file: " + path);
            }
        }
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}

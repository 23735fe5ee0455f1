// The per-session folders under a root directory where session metadata files are kept.
package app.io;

import java.io.File;

public final class FileStore {
    public final File sessionsDir;

    public FileStore(File rootDir) {
        this.sessionsDir = new File(rootDir, "sessions");
    }

    /** The file called name in the session's folder; the folder is created when missing. */
    public File getSessionFile(String sessionId, String name) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}

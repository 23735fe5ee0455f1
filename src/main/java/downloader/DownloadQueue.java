package downloader;

import download.DownloadTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The downloads in flight by id, and the counter that orders them. */
public final class DownloadQueue {
    private static DownloadQueue instance;

    public final ConcurrentHashMap<Integer, DownloadTask> requests = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    public static void initialize() {
        getInstance();
    }

    public static synchronized DownloadQueue getInstance() {
        if (instance == null) {
            instance = new DownloadQueue();
        }
        return instance;
    }

    /** Drops a finished, failed or cancelled task (only if it is still the one under its id). */
    public void finish(DownloadTask task) {
        requests.remove(task.downloadId, task);
    }
}

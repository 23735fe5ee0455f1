package executor;

import downloader.DownloadRunnable;

import java.util.concurrent.FutureTask;

/** The running form of a DownloadRunnable; earlier-queued downloads (lower sequence) run first. */
public final class DownloadFuture extends FutureTask<Object> implements Comparable<DownloadFuture> {
    public final DownloadRunnable runnable;

    public DownloadFuture(DownloadRunnable runnable) {
        super(runnable, null);
        this.runnable = runnable;
    }

    @Override
    public int compareTo(DownloadFuture other) {
        return Integer.compare(runnable.task.sequenceNumber, other.runnable.task.sequenceNumber);
    }
}

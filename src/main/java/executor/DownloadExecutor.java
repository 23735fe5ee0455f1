/*
 * A fixed pool whose waiting work is ordered by DownloadFuture comparison instead of arrival.
 */
package executor;

import downloader.DownloadRunnable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Thread pool for downloads; submit() wraps a DownloadRunnable in a DownloadFuture. */
public final class DownloadExecutor extends ThreadPoolExecutor {
    public DownloadExecutor(int threads, ThreadFactory factory) {
        // Core and maximum sizes are equal, so the pool never grows. The priority queue is
        // unbounded.
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(), factory);
    }

    @Override
    public DownloadFuture submit(Runnable task) {
        // Any task that is not a DownloadRunnable fails here with ClassCastException. The wrapper
        // is what the priority queue compares.
        DownloadFuture future = new DownloadFuture((DownloadRunnable) task);
        execute(future);
        return future;
    }
}

/*
 * Builds a fixed-size download pool and an executor that posts callbacks to the main looper. The
 * pool's threads are daemon threads, numbered, and lowered to background priority.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** The download pool (2 x processors + 1 background threads) and the main-thread executor for callbacks. */
public final class DefaultExecutorSupplier {
    public final DownloadExecutor downloadExecutor;
    public final Executor mainThreadExecutor;

    public DefaultExecutorSupplier() {
        final AtomicInteger count = new AtomicInteger();
        // For example, 4 cores give 9 threads.
        int threads = Runtime.getRuntime().availableProcessors() * 2 + 1;
        downloadExecutor = new DownloadExecutor(threads, runnable -> {
            // count is shared by every thread this factory makes, so names run download-1,
            // download-2, and so on.
            Thread thread = new Thread(() -> {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }, "download-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each callback runs later through Handler.post, even when it is submitted from the main
        // thread.
        mainThreadExecutor = handler::post;
    }
}

package download;

import downloader.DownloadError;
import downloader.DownloadQueue;
import downloader.DownloaderConfig;
import downloader.OnCancelListener;
import downloader.OnDownloadListener;
import downloader.OnPauseListener;
import downloader.OnProgressListener;
import downloader.OnStartOrResumeListener;
import executor.DownloadFuture;
import executor.ExecutorHolder;

import java.io.File;
import java.util.concurrent.Executor;

/** One download of url into dirPath/fileName, with its listeners, status and running future. */
public final class DownloadTask {
    public static final int STATUS_QUEUED = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_CANCELLED = 5;
    public static final int STATUS_FAILED = 6;

    public String url;
    public String dirPath;
    public String fileName;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public OnStartOrResumeListener startListener;
    public OnPauseListener pauseListener;
    public OnCancelListener cancelListener;
    public OnProgressListener progressListener;
    public OnDownloadListener downloadListener;
    public int downloadId;
    public volatile int status;
    public int sequenceNumber;
    public volatile DownloadFuture future;

    /** The configured connect timeout, set to the 20000 ms default while it is still 0. */
    public static int defaultConnectTimeout() {
        DownloaderConfig config = DownloaderConfig.instance;
        if (config.connectTimeout == 0) {
            synchronized (DownloaderConfig.class) {
                if (config.connectTimeout == 0) {
                    config.connectTimeout = DownloaderConfig.DEFAULT_TIMEOUT;
                }
            }
        }
        return config.connectTimeout;
    }

    /** The partial file the bytes go to until the download completes. */
    public File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    /**
     * Stops a queued or running download, deletes its partial file and tells the cancel listener.
     * A finished, failed or already cancelled download is left alone.
     */
    public void cancel() {
        synchronized (this) {
            if (status == STATUS_COMPLETED || status == STATUS_FAILED || status == STATUS_CANCELLED) {
                return;
            }
            status = STATUS_CANCELLED;
        }
        DownloadFuture running = future;
        if (running != null) {
            running.cancel(true);
        }
        tempFile().delete();
        DownloadQueue.getInstance().finish(this);
        final OnCancelListener listener = cancelListener;
        if (listener != null) {
            mainThread().execute(listener::onCancel);
        }
    }

    /** Moves a queued download to running; false when it was cancelled first. */
    public synchronized boolean markRunning() {
        if (status == STATUS_CANCELLED) {
            return false;
        }
        status = STATUS_RUNNING;
        return true;
    }

    /** Moves a running download to finished (completed or failed); false when it was cancelled. */
    public synchronized boolean markDone(int doneStatus) {
        if (status == STATUS_CANCELLED) {
            return false;
        }
        status = doneStatus;
        return true;
    }

    public void deliverStart() {
        final OnStartOrResumeListener listener = startListener;
        if (listener != null) {
            mainThread().execute(() -> {
                if (status != STATUS_CANCELLED) {
                    listener.onStartOrResume();
                }
            });
        }
    }

    public void deliverProgress(final long currentBytes, final long totalBytes) {
        final OnProgressListener listener = progressListener;
        if (listener != null) {
            mainThread().execute(() -> {
                if (status != STATUS_CANCELLED) {
                    listener.onProgress(currentBytes, totalBytes);
                }
            });
        }
    }

    public void deliverComplete() {
        final OnDownloadListener listener = downloadListener;
        if (listener != null) {
            mainThread().execute(listener::onDownloadComplete);
        }
    }

    public void deliverError(final DownloadError error) {
        final OnDownloadListener listener = downloadListener;
        if (listener != null) {
            mainThread().execute(() -> listener.onError(error));
        }
    }

    private static Executor mainThread() {
        return ExecutorHolder.getInstance().executorSupplier.mainThreadExecutor;
    }
}

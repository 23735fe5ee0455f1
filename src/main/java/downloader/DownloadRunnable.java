/*
 * Runs one download on a pool thread: it claims the task, streams the HTTP body into the task's
 * temp file, checks the length, moves the temp file to dirPath/fileName and reports start,
 * progress, completion or failure through the task. Completion and error are delivered only when
 * markDone accepts the new state. Once past the claim, the finally block closes the client,
 * deletes the temp file unless the task completed, and tells the queue the task has finished.
 */
package downloader;

import download.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs one DownloadTask on a download thread: GETs task.url, writes the body to a ".temp" file
 * with progress reports, then renames it to dirPath/fileName. Cancelling stops between reads.
 */
public final class DownloadRunnable implements Runnable {
    private static final long PROGRESS_INTERVAL_MS = 100;

    public final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadTask t = task;
        // A false return ends the thread before the try block, so no file is touched and the queue
        // is not told.
        if (!t.markRunning()) {
            return;
        }
        t.deliverStart();
        HttpClient client = DownloaderConfig.instance.newHttpClient();
        File temp = t.tempFile();
        try {
            client.connect(t);
            int code = client.getResponseCode();
            // Only 2xx passes. For example, 404 becomes a DownloadError carrying 404, and the
            // finally block still closes the client and deletes the temp file.
            if (code < 200 || code >= 300) {
                fail(t, new DownloadError(code, "unexpected response for " + t.url));
                return;
            }
            // A negative length turns off the size check below and is passed unchanged to progress
            // reports.
            long total = client.getContentLength();
            File dir = new File(t.dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long done = 0;
            long lastReport = 0;
            try (InputStream in = client.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Cancellation is polled once per read, after a chunk arrives but before it is
                    // written. Returning runs the finally block, which deletes the partial temp
                    // file.
                    if (t.status == DownloadTask.STATUS_CANCELLED) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    // Progress is reported at most once per 100 ms. lastReport starts at 0, so the
                    // first chunk always reports.
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        t.deliverProgress(done, total);
                    }
                }
            }
            // With a known length, any mismatch fails. For example, 5000 of 8192 bytes throws, and
            // the temp file is removed in the finally block.
            if (total >= 0 && done != total) {
                throw new IOException("got " + done + " of " + total + " bytes");
            }
            // A final report, so listeners see the full count even when the last chunk fell inside
            // the 100 ms window.
            t.deliverProgress(done, total);
            File target = new File(t.dirPath, t.fileName);
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            // Checked again after the old target was deleted, so a cancel here leaves neither file
            // behind.
            if (t.status == DownloadTask.STATUS_CANCELLED) {
                return;
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            // If markDone refuses, the renamed file is deleted instead of reported.
            if (t.markDone(DownloadTask.STATUS_COMPLETED)) {
                t.deliverComplete();
            } else {
                target.delete();
            }
        } catch (IOException e) {
            // Code 0 separates local and I/O failures from HTTP statuses.
            fail(t, new DownloadError(0, String.valueOf(e)));
        } finally {
            client.close();
            // After a successful rename nothing is left at temp, so this only removes the partial
            // files of tasks that did not complete.
            if (t.status != DownloadTask.STATUS_COMPLETED) {
                temp.delete();
            }
            DownloadQueue.getInstance().finish(t);
        }
    }

    /**
     * The error is delivered only when markDone(STATUS_FAILED) returns true.
     */
    private static void fail(DownloadTask t, DownloadError error) {
        if (t.markDone(DownloadTask.STATUS_FAILED)) {
            t.deliverError(error);
        }
    }
}

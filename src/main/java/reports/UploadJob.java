// A report queue over one transport; flushing forces an upload of its queued reports at the highest priority.
package reports;

import app.tasks.TaskRunner;
import app.tasks.UploadConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UploadJob {
    public final UploadConfig config;

    public UploadJob(UploadConfig config) {
        this.config = config;
    }

    /** Uploads on a new thread (TaskRunner kind 12) and waits up to two seconds for it to end;
     *  true when it ended in time. */
    public boolean flush() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        new Thread(new TaskRunner(12, this, latch)).start();
        return latch.await(2, TimeUnit.SECONDS);
    }
}

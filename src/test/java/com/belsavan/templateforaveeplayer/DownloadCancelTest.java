/*
 * Builds the preview intent for Template_05 through the list fragment and opens TemplatePreView
 * with it. It then occupies every core thread of the shared download executor with tasks blocked
 * on a latch. The preview click starts a download, and cancel is pressed while that download can
 * only wait. Once the latch is released, the test checks that the task is cancelled, the dialog is
 * gone, no template file exists and no activity was started.
 */
package com.belsavan.templateforaveeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.homeads.TemplateListFragment;
import app.preview.TemplateData;

import download.DownloadTask;

import executor.DefaultExecutorSupplier;
import executor.DownloadExecutor;
import executor.ExecutorHolder;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Cancel in the preview's progress dialog stops the template download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCancelTest {

    @Test
    public void cancelInTheProgressDialogStopsTheDownload() throws InterruptedException {
        Intent intent = new TemplateListFragment().buildPreviewIntent(RuntimeEnvironment.getApplication(), new TemplateData("Template_05"));
        try (ActivityController<TemplatePreView> pv = Robolectric.buildActivity(TemplatePreView.class, intent).setup()) {
            TemplatePreView activity = pv.get();
            // Every download thread is kept busy, so the download waits in the queue until cancel.
            DownloadExecutor downloads = ((DefaultExecutorSupplier) ExecutorHolder.getInstance().executorSupplier).downloadExecutor;
            CountDownLatch release = new CountDownLatch(1);
            // One blocker per core thread. Each blocker finishes only when release is counted down
            // after the cancel.
            for (int i = 0; i < downloads.getCorePoolSize(); i++) {
                downloads.execute(() -> {
                    try {
                        release.await();
                    } catch (InterruptedException ignored) {
                    }
                });
            }
            activity.binding.previewButton.performClick();
            DownloadTask task = activity.downloadTask;
            assertNotNull(task);
            activity.progressDialog.findViewById(R.id.cancelButton).performClick();
            // The dialog reports its dismissal through the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            release.countDown();
            // Gives the freed threads time to pick up the queued download. The idle that follows
            // delivers whatever they posted to the main thread.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(DownloadTask.STATUS_CANCELLED, task.status);
            assertFalse(activity.progressDialog.isShowing());
            // The downloaded template would be saved in the files dir under this name.
            assertFalse(new File(activity.getFilesDir(), "Template_05.viz").exists());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}

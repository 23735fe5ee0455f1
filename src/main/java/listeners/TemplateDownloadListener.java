/*
 * Finishes the preview screen's download. On success it marks the reward granted, clears the
 * running task, passes the file name to LoadedTemplateFragment and dismisses the progress dialog.
 * On failure it clears the task, dismisses the dialog and shows a toast.
 */
package listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.belsavan.templateforaveeplayer.TemplatePreView;
import com.belsavan.templateforaveeplayer.ui.downloadedtemp.LoadedTemplateFragment;

import downloader.DownloadError;
import downloader.OnDownloadListener;

/** Completion of the preview's download: opens the downloaded .viz, or reports the failure. */
public final class TemplateDownloadListener implements OnDownloadListener {
    public final TemplatePreView preview;
    public final String fileName;

    public TemplateDownloadListener(TemplatePreView preview, String fileName) {
        this.preview = preview;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        preview.rewardGranted = true;
        // Cleared in both callbacks, so the preview no longer holds a finished task.
        preview.downloadTask = null;
        new LoadedTemplateFragment().downloadTemplate(fileName, preview, preview);
        Dialog dialog = preview.progressDialog;
        // The preview may have no dialog, hence the null check in both callbacks.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(DownloadError error) {
        preview.downloadTask = null;
        Dialog dialog = preview.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // No toast is shown on an activity that is already finishing.
        if (!preview.isFinishing()) {
            Toast.makeText(preview, "Download failed: " + error, Toast.LENGTH_LONG).show();
        }
    }
}

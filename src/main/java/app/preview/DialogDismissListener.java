/*
 * Dismiss handler for the preview screen's download progress dialog. The integer passed to the
 * constructor picks the branch. Every branch first cancels any running download task and then
 * dismisses the preview's progressDialog. Action 1 also clears rewardPending, and any value other
 * than 0 or 1 clears pendingOpen instead.
 */
package app.preview;

import android.content.DialogInterface;

import com.belsavan.templateforaveeplayer.TemplatePreView;

import androidx.appcompat.app.AlertDialog;

import download.DownloadTask;


public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final TemplatePreView view;
    /**
     * Action code that selects the onDismiss branch: 0, 1, or any other value.
     */
    public final int progressRunnable;

    public DialogDismissListener(TemplatePreView templatePreView, int action) {
        this.progressRunnable = action;
        this.view = templatePreView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.progressRunnable) {
            case 0: {
                int ignored = TemplatePreView.defaultZero;
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                DownloadTask task = preview.downloadTask;
                if (task != null) {
                    task.cancel();
                }
                // The preview's progressDialog field is dismissed here; the dialogInterface
                // argument is not used, so the dialog that fired this callback may be a different
                // one.
                AlertDialog dialog = preview.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                int ignored = TemplatePreView.defaultZero;
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                DownloadTask task = preview.downloadTask;
                if (task != null) {
                    task.cancel();
                }
                // Only this branch resets rewardPending, after the download has been cancelled.
                preview.rewardPending = false;
                AlertDialog dialog = preview.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                int ignored = TemplatePreView.defaultZero;
                TemplatePreView preview = this.view;
                P5.h.e(preview, "this$0");
                DownloadTask task = preview.downloadTask;
                if (task != null) {
                    task.cancel();
                }
                // Any action other than 0 or 1 resets pendingOpen instead, in the same order as
                // the other branches.
                preview.pendingOpen = false;
                AlertDialog dialog = preview.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}

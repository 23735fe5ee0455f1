package app.preview;

import android.content.DialogInterface;

import com.belsavan.templateforaveeplayer.TemplatePreView;

/**
 * Every action calls a() on the download task if one exists and dismisses the progress dialog.
 * Action 1 also clears rewardPending, and any action other than 0 or 1 clears pendingOpen.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final TemplatePreView view;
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
                k3.b_2 task = preview.downloadTask;
                if (task != null) {
                    task.a();
                }
                g.f_2 dialog = preview.progressDialog;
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
                k3.b_2 task = preview.downloadTask;
                if (task != null) {
                    task.a();
                }
                // This is cleared before the progress dialog is dismissed, and only for action 1.
                preview.rewardPending = false;
                g.f_2 dialog = preview.progressDialog;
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
                k3.b_2 task = preview.downloadTask;
                if (task != null) {
                    task.a();
                }
                // Only actions other than 0 and 1 reset pendingOpen.
                preview.pendingOpen = false;
                g.f_2 dialog = preview.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Deletes one file on whatever thread runs the task, then posts the list update to the UI thread.
 * The update touches the fragment's adapter, dialog and binding, so it runs only on that thread.
 * The row is found by file name first, because rows may have shifted since the task was created.
 * The stored position is used only as a fallback.
 */
package templates;

import android.app.Activity;
import android.view.View;

import com.belsavan.templateforaveeplayer.ui.downloadedtemp.LoadedTemplateFragment;

import java.io.File;

/**
 * Deletes one downloaded template file off the main thread, then drops its row from the
 * fragment's list (and closes the row dialog) on the UI thread.
 */
public final class TemplateFileTask implements Runnable {
    public final File file;
    public final LoadedTemplateFragment fragment;
    public final int position;

    public TemplateFileTask(File file, LoadedTemplateFragment fragment, int position) {
        this.file = file;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // A failed delete still counts as done when the file is already gone; only a file that
        // still exists stops the task and leaves the list untouched.
        if (!file.delete() && file.exists()) {
            return;
        }
        Activity activity = fragment.getActivity();
        // A fragment detached from its activity has no UI thread to post to, so its list is left
        // as it is.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            TemplateAdapter adapter = fragment.adapter;
            int index = adapter.fileNames.indexOf(file.getName());
            // The position is used only when the name is missing and the index is still in range,
            // e.g. position 2 with three names removes index 2.
            if (index < 0 && position < adapter.fileNames.size()) {
                index = position;
            }
            if (index >= 0) {
                adapter.fileNames.remove(index);
                adapter.notifyItemRemoved(index);
            }
            if (fragment.dialog != null) {
                fragment.dialog.dismiss();
            }
            if (adapter.fileNames.isEmpty() && fragment.binding != null) {
                fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}

/*
 * Handles clicks on a template row with one of two actions, chosen by which constructor built the
 * listener; the two constructors differ only in argument order. Both actions read the file name at
 * the stored position in the fragment's adapter list at click time. Action 0 asks the fragment to
 * download that template while the fragment is attached to an activity. Action 1 runs a
 * TemplateFileTask on the same-named file in the app's files directory on a new thread.
 */
package templates;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belsavan.templateforaveeplayer.ui.downloadedtemp.LoadedTemplateFragment;

import java.io.File;
import java.util.ArrayList;

public final class TemplateClickListener implements View.OnClickListener {

    // 0: open the template, 1: run the background file task
    public final int action;
    public final LoadedTemplateFragment fragment;
    public final int position;
    public final Context context;

    /**
     * Position before context selects action 0.
     */
    public TemplateClickListener(LoadedTemplateFragment fragment, int position, Context context) {
        this.action = 0;
        this.fragment = fragment;
        this.position = position;
        this.context = context;
    }

    /**
     * Context before position selects action 1.
     */
    public TemplateClickListener(LoadedTemplateFragment fragment, Context context, int position) {
        this.action = 1;
        this.fragment = fragment;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                LoadedTemplateFragment fragment = this.fragment;
                Context context = this.context;
                FragmentActivity currentActivity = fragment.getActivity();
                // getActivity() returns null once the fragment is detached, and the click then
                // does nothing.
                if (currentActivity != null) {
                    ArrayList fileList = fragment.adapter.fileNames;
                    int position = this.position;
                    // The position is fixed when the listener is made; if the list has changed
                    // since, it names whatever entry now sits there, or throws
                    // IndexOutOfBoundsException when past the end.
                    String fileName = (String) fileList.get(position);
                    String fileNameString = fileName;

                    fragment.downloadTemplate(fileNameString, context, currentActivity);
                }
                break;
            case 1:
                LoadedTemplateFragment fragment2 = this.fragment;
                File dataDir = this.context.getFilesDir();
                ArrayList fileNames = fragment2.adapter.fileNames;
                int position2 = this.position;
                String fileNameObject = (String) fileNames.get(position2);
                File file = new File(dataDir, fileNameObject);

                // Each click starts a new thread, keeping the file work off the UI thread; nothing
                // here waits for it or stops two from running at once.
                Thread thread = new Thread(new TemplateFileTask(file, fragment2, position2));
                thread.start();
                break;
        }
    }
}

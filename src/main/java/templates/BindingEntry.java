package templates;

import android.view.Menu;
import android.view.MenuInflater;

/** Menu provider of LoadedTemplateFragment; kind 0 contributes no menu items. */
public final class BindingEntry {
    public final int kind;

    public BindingEntry(int kind) {
        this.kind = kind;
    }

    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        if (kind != 0) {
            throw new IllegalStateException("unknown menu kind " + kind);
        }
    }
}

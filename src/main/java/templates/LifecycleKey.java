// Menu provider PortraitFragment registers with its activity on resume; kind 1 contributes no menu items and handles none.
package templates;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

public final class LifecycleKey implements MenuProvider {
    public final int kind;

    public LifecycleKey(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("unknown menu kind " + kind);
        }
        this.kind = kind;
    }

    /** The portrait list has no options of its own, so the menu is left as the activity built it. */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // kind 1 adds no items.
    }

    /** No item belongs to this provider, so every selection is left to the others. */
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}

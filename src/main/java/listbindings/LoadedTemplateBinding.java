/*
 * Holds the loaded_template layout's root and three of its child views, so code can reach them
 * without looking them up again.
 */
package listbindings;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the loaded_template layout (clAdView is the progress strip, llDownload the empty state). */
public final class LoadedTemplateBinding {
    public final ConstraintLayout root;
    public final LinearLayout progressLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView rvNumbers;

    /**
     * Takes views that are already inflated and found. It does no lookup and no null check.
     */
    public LoadedTemplateBinding(ConstraintLayout root, LinearLayout progressLayout, LinearLayout emptyLayout, RecyclerView rvNumbers) {
        this.root = root;
        this.progressLayout = progressLayout;
        this.emptyLayout = emptyLayout;
        this.rvNumbers = rvNumbers;
    }
}

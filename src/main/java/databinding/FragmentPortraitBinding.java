// View binding of the portrait layout; PortraitFragment fills it in onCreateView (progressLayout is read as loadingLayout).
package databinding;

import android.view.View;

public final class FragmentPortraitBinding {
    /** The layout's root ConstraintLayout. */
    public View root;
    /** portrait_list, the grid of templates. */
    public View recyclerView;
    /** portrait_loading, the loading panel. */
    public View loadingLayout;
    /** portrait_retry, the retry button. */
    public View retryButton;
}

package pagerbindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the home layout: the root, the tab row and the pager.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /** Which binding variant created it (the caller's layout kind). */
    public final int kind;

    public HomeBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager2 viewPager, int kind) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.kind = kind;
    }
}

/*
 * Moves a ViewPager2 to the page of the selected tab with smooth scrolling; unselect and reselect
 * do nothing. Equality and hash go by the pager instance, so two listeners for the same pager are
 * equal and a collection can recognise one as a duplicate.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Selecting a tab shows its page in the pager (as TabLayoutMediator's tab listener does).
 */
public final class PagerListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager2 viewPager;

    public PagerListener(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PagerListener && ((PagerListener) other).viewPager == viewPager;
    }

    @Override
    public int hashCode() {
        return viewPager.hashCode();
    }
}

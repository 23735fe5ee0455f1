package tabs;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The tab-selected listeners added to a TabLayout through this list; adding one registers it
 * with the layout (which itself ignores a listener it already holds).
 */
public final class SelectedListeners extends ArrayList<Object> {
    private final TabLayout tabLayout;

    public SelectedListeners(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public boolean add(Object listener) {
        tabLayout.addOnTabSelectedListener((TabLayout.OnTabSelectedListener) listener);
        return super.add(listener);
    }
}

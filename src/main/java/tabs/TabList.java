package tabs;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The tabs of a TabLayout seen as a list: reads go to the layout, and inserting a tab adds it to
 * the layout unselected (TabLayout.addTab places its view and renumbers the tabs after it).
 */
public final class TabList extends ArrayList<Object> {
    private final TabLayout tabLayout;

    public TabList(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public int size() {
        return tabLayout.getTabCount();
    }

    @Override
    public Object get(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            throw new IndexOutOfBoundsException("Tab index " + index + ", count " + tabLayout.getTabCount());
        }
        return tab;
    }

    @Override
    public void add(int index, Object tab) {
        tabLayout.addTab((TabLayout.Tab) tab, index, false);
    }
}

/*
 * ViewPager2 adapter for a two-page home screen, where FragmentStateAdapter asks createFragment
 * for a new page fragment when one is needed.
 */
package app.homeads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HomePagerAdapter extends FragmentStateAdapter {
  public HomePagerAdapter(FragmentActivity activity) {
    super(activity);
  }

  @Override
  public final int getItemCount() {
    // Keep in step with createFragment, which maps every position other than 0 to the portrait
    // page.
    return 2;
  }

  /** Page 0 is the template list, page 1 the portrait grid. */
  @Override
  public final Fragment createFragment(int position) {
    return position == 0 ? new TemplateListFragment() : new PortraitFragment();
  }
}

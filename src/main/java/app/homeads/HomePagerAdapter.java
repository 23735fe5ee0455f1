package app.homeads;

import androidx.fragment.app.I_2;
import androidx.viewpager2.adapter.c_2;

public final class HomePagerAdapter extends c_2 {
  public HomePagerAdapter(I_2 activity) {
    super(activity);
  }

  @Override
  public final int getItemCount() {
    // Always two pages, at positions 0 and 1.
    return 2;
  }
}

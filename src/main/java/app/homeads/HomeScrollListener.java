package app.homeads;

import androidx.recyclerview.widget.O_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

import lang.Intrinsics;

import app.tasks.TaskRunner;

/**
 * Shared by three owners, chosen by mode: 0 expects a TemplateListFragment, 1 a MasonryFragment,
 * and any other mode an l_2.
 */
public final class HomeScrollListener extends O_2 {
  public final int mode;
  public final Object owner;

  public HomeScrollListener(Object owner, int i) {
    super();
    this.mode = i;
    this.owner = owner;
  }

  @Override
  public final void b(RecyclerView recyclerView, int dx, int dy) {
    switch (mode) {
      case 0:
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        TemplateListFragment fragment = (TemplateListFragment) owner;

        // A new thread starts on every call. ListTask mode 2 posts its own UI work back.
        Thread thread = new Thread(new ListTask(fragment, 2));
        thread.start();
        return;
      case 1:
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        MasonryFragment portraitFragment = (MasonryFragment) owner;
        // Same pattern for the masonry list, with TaskRunner doing the work off the UI thread.
        Thread thread2 = new Thread(new TaskRunner(8, portraitFragment, recyclerView));
        thread2.start();
        return;
      default:
        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        l_2 l = (l_2) owner;
        int computeVerticalScrollRange = l.s.computeVerticalScrollRange();
        int verticalExtent = l.r;
        // Set only when the range exceeds the extent by at least 1 and the extent is at least l.a.
        l.t = computeVerticalScrollRange - verticalExtent > 0 && verticalExtent >= l.a;
        int computeHorizontalScrollRange = l.s.computeHorizontalScrollRange();
        int horizontalExtent = l.q;
        l.u = computeHorizontalScrollRange - horizontalExtent > 0 && horizontalExtent >= l.a;
        boolean z = l.t;
        if (!z && !l.u) {
          if (l.v != 0) {
            l.h(0);
          }
        } else {
          if (z) {
            float f = verticalExtent;
            // Example: extent 1000, offset 500 and range 4000 gives (500 + 500) × 1000 / 4000 =
            // 250.
            l.l = (int) ((((f / 2.0f) + computeVerticalScrollOffset) * f) / computeVerticalScrollRange);
            // Same numbers: min(1000, 1000 × 1000 / 4000) = 250.
            l.k = Math.min(verticalExtent, (verticalExtent * verticalExtent) / computeVerticalScrollRange);
          }
          if (l.u) {
            float f2 = horizontalExtent;
            l.o = (int) ((((f2 / 2.0f) + computeHorizontalScrollOffset) * f2) / computeHorizontalScrollRange);
            l.n = Math.min(horizontalExtent, (horizontalExtent * horizontalExtent) / computeHorizontalScrollRange);
          }
          int state = l.v;
          if (state == 0 || state == 1) {
            l.h(1);
          }
        }
    }
  }
}

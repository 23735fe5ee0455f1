/*
 * Scroll listener whose mode picks the work done on each onScrolled call. Mode 0 starts a thread
 * running ListTask mode 2 for a TemplateListFragment, mode 1 starts a thread running a TaskRunner
 * for a PortraitFragment, and other modes hand owner to FastScrollerBridge.
 */
package app.homeads;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.FastScrollerBridge;

import lang.Intrinsics;

import app.tasks.TaskRunner;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {
  public final int mode;
  public final Object owner;

  public HomeScrollListener(Object owner, int i) {
    super();
    this.mode = i;
    this.owner = owner;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    switch (mode) {
      case 0:
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        // owner must match the mode's type, or the cast throws ClassCastException.
        TemplateListFragment fragment = (TemplateListFragment) owner;

        // A new thread starts on every scroll callback, but ListTask mode 2 posts a reveal only
        // while the adapter's loading flag is clear.
        Thread thread = new Thread(new ListTask(fragment, 2));
        thread.start();
        return;
      case 1:
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        PortraitFragment portraitFragment = (PortraitFragment) owner;
        Thread thread2 = new Thread(new TaskRunner(8, portraitFragment, recyclerView));
        thread2.start();
        return;
      default:
        // Any other owner is RecyclerView's FastScroller: its thumbs follow the scroll offsets.
        FastScrollerBridge.updateScrollPosition(owner, recyclerView);
    }
  }
}

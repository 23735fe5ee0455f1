package androidx.recyclerview.widget;

/**
 * Public bridge to RecyclerView's package-private FastScroller (recyclerview 1.2.1): moves its
 * thumbs to the list's current scroll offsets, as FastScroller's own scroll listener does.
 */
public final class FastScrollerBridge {
    private FastScrollerBridge() {}

    public static void updateScrollPosition(Object fastScroller, RecyclerView recyclerView) {
        ((FastScroller) fastScroller).updateScrollPosition(
                recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset());
    }
}

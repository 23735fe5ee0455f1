/*
 * Runs one of two deferred actions on a PortraitFragment, chosen by `kind`. Kind 0 hides the
 * loading layout and moves the next batch of up to eight portraits from the adapter's pending list
 * into its visible list. Any other kind resets the fragment.
 */
package app.homeads;

import android.widget.LinearLayout;

import java.util.ArrayList;

import databinding.FragmentPortraitBinding;

/**
 * A generic {@link Runnable} implementation. The particular behavior to execute is chosen
 * by the {@code kind} field.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final PortraitFragment owner;

    public DispatchRunnable(PortraitFragment ownerFragment, int kind) {
        this.kind = kind;
        this.owner = ownerFragment;
    }

    @Override public void run() {
        switch (kind) {
            case 0: {
                PortraitFragment fragment = this.owner;
                FragmentPortraitBinding fragmentPortraitBinding = fragment.binding;
                ((LinearLayout) fragmentPortraitBinding.loadingLayout).setVisibility(8);

                // Reveal at most 8 more of the pending items.
                PortraitAdapter adapter = fragment.adapter;
                ArrayList visibleItems = adapter.items;
                int n = visibleItems.size();
                // How many pending entries are not yet shown. For example, with 20 pending and 16
                // visible this is 4, so all 4 are added. With 30 pending and 8 visible it is 22,
                // so only entries 8 to 15 are added.
                int pendingItems = adapter.pending.size() - visibleItems.size();
                int i = 0;

                if (pendingItems < 8) {
                    visibleItems.addAll(adapter.pending.subList(visibleItems.size(), adapter.pending.size()));
                    i = adapter.pending.size() - n;
                } else {
                    visibleItems.addAll(adapter.pending.subList(visibleItems.size(), visibleItems.size() + 8));
                    i = visibleItems.size() - n;
                }
                // Announces only the new tail range (start n, length i). For the examples this
                // gives (16, 4) and (8, 8). With nothing left, it inserts a range of length 0.
                adapter.notifyItemRangeInserted(n, i);
                return;
            }
            default: {
                PortraitFragment fragment = this.owner;
                fragment.onReset();
                return;
            }
        }
    }
}

/*
 * Runnable whose mode chooses one of three jobs for a TemplateListFragment. Mode 0 starts Mobile
 * Ads initialization. Mode 2, run on a background thread from HomeScrollListener, checks whether
 * the list has scrolled near the end of the shown items and, if so, sets the adapter's loading
 * flag and posts mode 1 to the UI thread. Mode 1 clears the flag and copies the next batch from
 * loadedDisplay into visibleList, notifying the adapter of the inserted range.
 */
package app.homeads;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lang.Intrinsics;

import app.preview.TemplateListAdapter;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public final class ListTask implements Runnable {
  public final int mode;
  public final TemplateListFragment fragment;

  public ListTask(TemplateListFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        TemplateListFragment templateListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(templateListFragment, "this$0");
        Context context = templateListFragment.getContext();
        // getContext returns null once the fragment is detached, and then nothing is initialized.
        if (context != null) {
          MobileAds.initialize(context, new AdsInitListener(templateListFragment, context));

        }
        return;
      case 1:
        TemplateListFragment templateListFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(templateListFragment2, "this$0");
        TemplateListAdapter templateListAdapter = templateListFragment2.adapter;
        // The reveal that the scroll check asked for has run; later scrolls may ask again.
        templateListAdapter.loading = false;
        ArrayList arrayList = templateListAdapter.loadedDisplay;
        // Items are copied from loadedDisplay starting at visibleList's size, so visibleList stays
        // a leading part of it; equal sizes mean everything is already shown.
        if (arrayList.size() != templateListAdapter.visibleList.size()) {
          int size = templateListAdapter.visibleList.size();
          int size2 = arrayList.size() - templateListAdapter.visibleList.size();
          ArrayList arrayList2 = templateListAdapter.visibleList;
          // Reveal the rest when fewer than 4 remain, otherwise the next 4.
          if (size2 < 4) {
            // Example: 10 loaded and 8 shown give size2 2, so items 8 and 9 are added and range
            // (8, 2) is notified.
            arrayList2.addAll(arrayList.subList(arrayList2.size(), arrayList.size()));
            int count = arrayList.size() - size;
            templateListAdapter.notifyItemRangeInserted(size, count);
            return;
          } else {
              // Example: 20 loaded and 8 shown add items 8 through 11 and notify range (8, 4).
              arrayList2.addAll(arrayList.subList(arrayList2.size(), arrayList2.size() + 4));
              int count = arrayList2.size() - size;
              templateListAdapter.notifyItemRangeInserted(size, count);

          }
        }
        return;
      default:
        TemplateListFragment templateListFragment3 = this.fragment;
        Intrinsics.checkNotNullParameter(templateListFragment3, "this$0");
        RecyclerView recyclerView = templateListFragment3.recyclerView;
        if (recyclerView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
          throw null;
        }
        TemplateListAdapter templateListAdapter2 = templateListFragment3.adapter;
        try {
          // The flag stays set until mode 1 has run on the UI thread.
          if (!templateListAdapter2.loading) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
              int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
              // Example: 12 shown with last visible position 8 gives 4, which triggers a reveal;
              // findLastVisibleItemPosition returns -1 when nothing is visible.
              if (templateListAdapter2.visibleList.size() - lastPosition <= 4) {
                templateListAdapter2.loading = true;
                Activity activity = templateListFragment3.getActivity();
                if (activity != null) {
                  activity.runOnUiThread(new ListTask(templateListFragment3, 1));

                }
              }
            }
          }
        } catch (NullPointerException ignored) {
        }
    }
  }
}

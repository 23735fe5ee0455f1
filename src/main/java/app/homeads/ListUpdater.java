/*
 * UI-thread runnable that hands a list of TemplateData to the fragment's adapter. Mode 0, posted
 * by SearchTask after filtering, sets the matches with an empty string and true. Other modes,
 * posted after JSON parsing, hide the loading layout and set the list with a string derived from
 * buildUrl, and false.
 */
package app.homeads;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import lang.Intrinsics;

import app.tasks.ActivityBinding;


public final class ListUpdater implements Runnable {
  public final int mode;
  public final TemplateListFragment fragment;
  public final ArrayList items;

  public ListUpdater(TemplateListFragment fragment, ArrayList list, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.items = list;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        TemplateListFragment templateListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(templateListFragment, "this$0");
        ArrayList items = this.items;
        Intrinsics.checkNotNullParameter(items, "$tlist");
        templateListFragment.adapter.setList(items, "", true);
        return;
      default:
        TemplateListFragment templateListFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(templateListFragment2, "this$0");
        ArrayList items2 = this.items;
        ActivityBinding activityBinding = templateListFragment2.binding;
        if (activityBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((LinearLayout) activityBinding.loadingLayout).setVisibility(8);
        Context requireContext = templateListFragment2.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // String.replace swaps every occurrence of suffixPrimary in the built URL, not only a
        // trailing one.
        String area = templateListFragment2.buildUrl(requireContext).replace(templateListFragment2.suffixPrimary, templateListFragment2.suffixSecondary);

        templateListFragment2.adapter.setList(items2, area, false);
    }
  }
}

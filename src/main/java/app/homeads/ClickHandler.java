/*
 * Click listener shared by views of TemplateListFragment, with mode choosing the action. Mode 0
 * hides the soft keyboard for whatever holds focus under the binding root, and every other mode
 * asks the fragment to load a native ad.
 */
package app.homeads;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import lang.Intrinsics;

import app.tasks.ActivityBinding;

public final class ClickHandler implements View.OnClickListener {
  public final int mode;
  public final TemplateListFragment fragment;

  public ClickHandler(TemplateListFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        TemplateListFragment templateListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(templateListFragment, "this$0");
        ActivityBinding activityBinding = templateListFragment.binding;
        // A click that arrives while binding is still null throws the uninitialized-property
        // exception rather than being ignored.
        if (activityBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // getFocusedChild finds only the direct child of the root that holds or contains focus;
        // with nothing focused, no keyboard call is made.
        View currentFocus = ((ConstraintLayout) activityBinding.root).getFocusedChild();
        if (currentFocus != null) {
          InputMethodManager inputMethodManager = ContextCompat.getSystemService(templateListFragment.requireContext(), InputMethodManager.class);
          if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
          }
        }
        return;
      default:
        TemplateListFragment templateListFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(templateListFragment2, "this$0");
        templateListFragment2.loadNativeAd();
    }
  }
}

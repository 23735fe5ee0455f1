/*
 * Zero-argument function that supplies, by type, one piece of an activity-scoped ViewModel lookup
 * for a HomeFragment. Type 0 gives the activity's ViewModelStore, type 1 gives ViewModelExtras
 * built from the activity, and any other value gives the activity's default factory. Each call
 * resolves requireActivity afresh, which throws IllegalStateException while the fragment is not
 * attached to an activity.
 */
package app.homeads;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.belsavan.templateforaveeplayer.ui.home.HomeFragment;

import extras.ViewModelExtras;

import kotlin.jvm.functions.Function0;

import lang.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
  public final int type;
  public final HomeFragment fragment;

  public ViewModelSupplier(HomeFragment fragment, int type) {
    super(0);
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        // Using the activity's store rather than the fragment's lets the ViewModel be shared
        // across the activity's fragments and outlive this one.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
      case 1:
        return new ViewModelExtras(fragment.requireActivity());
      default:
        FragmentActivity requireActivity = fragment.requireActivity();
        // The factory is built only on first use. Later calls return that same instance.
          // An activity with no intent gets null default arguments.
        ViewModelProvider.Factory factory = requireActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
  }
}

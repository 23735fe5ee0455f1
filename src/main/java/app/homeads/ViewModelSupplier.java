package app.homeads;

import androidx.fragment.app.I_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.Y_2;

import com.belsavan.templateforaveeplayer.ui.home.HomeFragment;

import functions.Function0;

import lang.Intrinsics;
import lang.Lambda;

/**
 * Lazily supplies activity-scoped view-model parts to HomeFragment. Type 0 gives the store, type 1
 * the creation extras, and any other type the default factory.
 */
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
        Y_2 viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
      case 1:
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
      default:
        I_2 requireActivity = fragment.requireActivity();
        // The factory is built only on first use. Later calls return that same instance.
        if (requireActivity.i == null) {
          // An activity with no intent gets null default arguments.
          requireActivity.i = new P_2(requireActivity.getApplication(), requireActivity, requireActivity.getIntent() != null ? requireActivity.getIntent().getExtras() : null);
        }
        P_2 factory = requireActivity.i;
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
  }
}

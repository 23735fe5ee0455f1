/*
 * Listener handed to MobileAds.initialize by ListTask mode 0. Once the Mobile Ads SDK reports that
 * setup is done, it asks the TemplateListFragment to request an interstitial for the fixed unit
 * id, using the context captured when initialization began.
 */
package app.homeads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import lang.Intrinsics;

public final class AdsInitListener implements OnInitializationCompleteListener {
  public final TemplateListFragment fragment;
  public final Context context;

  public AdsInitListener(TemplateListFragment fragment, Context context) {

    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
    TemplateListFragment templateListFragment = this.fragment;
    Intrinsics.checkNotNullParameter(templateListFragment, "this$0");
    Context context = this.context;
    Intrinsics.checkNotNullParameter(context, "$thiscon");
    Intrinsics.checkNotNullParameter(initializationStatus, "it");
    // The fragment may have been detached while initialization ran; without an activity, no ad is
    // requested.
    if (templateListFragment.getActivity() != null) {
      templateListFragment.requestInterstitial(context, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

    }
  }
}

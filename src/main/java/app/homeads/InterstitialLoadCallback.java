package app.homeads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdHolder;

import lang.Intrinsics;

/**
 * Stores the loaded interstitial in AdHolder. On failure it retries with the fallback unit.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
	public final TemplateListFragment fragment;
	public final Context context;
	/** The ad unit that this load was for (set by InterstitialLoadCoroutine). */
	public String unitId;

	public InterstitialLoadCallback(TemplateListFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
	}


	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Intrinsics.checkNotNullParameter(loadAdError, "p0");
		super.onAdFailedToLoad(loadAdError);
    // Both fields are reset before the fallback request, so the holder no longer reports a load in
    // progress. A failure of any other unit issues one fallback request; a failed fallback load
    // ends there.
    AdHolder.interstitialAd = null;
    AdHolder.loading = false;
    if ("YOUR_ADMOB_FALLBACK_UNIT_ID".equals(unitId)) {
      return;
    }
    Context context = this.context;
		fragment.requestInterstitial(context, "YOUR_ADMOB_FALLBACK_UNIT_ID");
	}

	@Override
	public final void onAdLoaded(InterstitialAd obj) {
		InterstitialAd interstitialAd = (InterstitialAd) obj;
		Intrinsics.checkNotNullParameter(interstitialAd, "p0");
		super.onAdLoaded(interstitialAd);
    // Stored for later display. Clearing loading lets later checks see that the ad is ready.
    AdHolder.interstitialAd = interstitialAd;
    AdHolder.loading = false;
  }
}

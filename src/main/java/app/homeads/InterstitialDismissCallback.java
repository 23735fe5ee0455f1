/*
 * Full-screen callback attached to an interstitial shown for one template item. Whether the ad is
 * dismissed or fails to show, it opens the preview for that item through the fragment's
 * buildPreviewIntent and clears the shared AdHolder interstitial.
 */
package app.homeads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdHolder;

import lang.Intrinsics;

import app.preview.TemplateData;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final Context context;
	public final TemplateListFragment fragment;
	public final TemplateData item;

	public InterstitialDismissCallback(Context context, TemplateListFragment fragment, TemplateData item) {
		super();
		this.context = context;
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		super.onAdDismissedFullScreenContent();
		Context context = this.context;
		TemplateData item = this.item;
		context.startActivity(fragment.buildPreviewIntent(context, item));
		// With the field null, the next ShowInterstitialCoroutine run can start a fresh load,
		// provided no load is marked as running.
		AdHolder.interstitialAd = null;

	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		Intrinsics.checkNotNullParameter(adError, "p0");
		super.onAdFailedToShowFullScreenContent(adError);
		Context context = this.context;
		TemplateData item = this.item;
		context.startActivity(fragment.buildPreviewIntent(context, item));
		AdHolder.interstitialAd = null;

	}
}

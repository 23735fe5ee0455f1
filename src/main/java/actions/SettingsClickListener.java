/*
 * Runs one settings action, chosen by the code fixed at construction, each time its button is
 * tapped. Every click first reads the host activity and its package name, and builds the store
 * link from them. That link feeds both the invite text and the fallback used when the rate intent
 * fails. Web and store pages open through open, which shows a toast when no app can handle them.
 * The ad branch uses up the shared interstitial in AdHolder and then asks for another load.
 */
package actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import ads.AdHolder;

import app.homeads.TemplateListFragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.belsavan.templateforaveeplayer.R;
import com.belsavan.templateforaveeplayer.ui.SettingsFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The settings buttons: 0 invite a friend (share the store link), 1 privacy policy, 2 about,
 * 3 rate the app in the store, 4 show the held interstitial.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Every click uses this fragment's activity, strings and startActivity, so it must be attached
     * when a click arrives, since requireActivity throws otherwise.
     */
    public final SettingsFragment fragment;
    /**
     * Codes 0 to 3 pick the named branches; 4 and any other value fall through to the interstitial
     * branch.
     */
    public final int action;

    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();
        String packageName = activity.getPackageName();
        String storeLink = "https://play.google.com/store/apps/details?id=" + packageName;
        switch (action) {
            case 0: {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.invite_text, storeLink));
                fragment.startActivity(Intent.createChooser(share, fragment.getString(R.string.invite)));
                break;
            }
            case 1:
                open(activity, Uri.parse(fragment.getString(R.string.privacy_url)));
                break;
            case 2:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.about)
                        .setMessage(fragment.getString(R.string.about_text))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case 3:
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // No store app: the store page in a browser.
                    open(activity, Uri.parse(storeLink));
                }
                break;
            default: {
                InterstitialAd interstitialAd = AdHolder.interstitialAd;
                MaxInterstitialAd maxInterstitialAd = AdHolder.maxInterstitialAd;
                // When both networks hold an ad, the AdMob one is shown. The MAX ad is shown only
                // when isReady reports that it has loaded.
                if (interstitialAd != null) {
                    // An ad is shown once; the next one is requested below.
                    AdHolder.interstitialAd = null;
                    interstitialAd.show(activity);
                } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd(activity);
                }
                // This runs after either show and also when no ad was shown, so every press of
                // this button requests another interstitial.
                new TemplateListFragment().requestInterstitial(activity, "YOUR_AD_UNIT_ID");
                break;
            }
        }
    }

    /**
     * Opens the uri with whatever app handles ACTION_VIEW. When there is none, the uri text
     * appears in a short toast, so ActivityNotFoundException does not escape the click.
     */
    private void open(Context context, Uri uri) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, uri.toString(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}

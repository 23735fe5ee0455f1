package callbacks;

import app.preview.ConsentDismissListener;

import com.belsavan.templateforaveeplayer.NavigationMainActivty;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent information is up to date: shows the consent form when one is required; closing it
 * (ConsentDismissListener) starts the ads when consent allows.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final NavigationMainActivty activity;
    /** The request the caller tagged this listener with. */
    public final int requestCode;

    public ConsentSuccessListener(NavigationMainActivty activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(activity));
    }
}

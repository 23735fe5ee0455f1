/*
 * Runs when the consent form closes. Ads start only if the activity holds consent information that
 * allows ad requests. A form error or missing consent information leaves ads uninitialized.
 */
package app.preview;

import com.belsavan.templateforaveeplayer.NavigationMainActivty;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final NavigationMainActivty activity;

    public ConsentDismissListener(NavigationMainActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int state = NavigationMainActivty.INITIAL_STATE;
        NavigationMainActivty activity = this.activity;
        P5.h.e(activity, "this$0");
        ConsentInformation consentInformation = activity.consentInformation;
        // Dismissal happens whether or not consent was granted, which is why canRequestAds is
        // checked here.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            activity.initializeAds();
        }
    }
}

// Stand-in for the outside Google User Messaging Platform (UMP) consent SDK: not the real library, only the members this app calls.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

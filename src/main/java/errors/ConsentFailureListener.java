package errors;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent information could not be updated: the error is logged; ads stay as stored consent
 * allows.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /** The request the caller tagged this listener with. */
    public final int requestCode;

    public ConsentFailureListener(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("Consent", "Consent update failed (" + requestCode + "): "
                + (formError != null ? formError.getErrorCode() + " " + formError.getMessage() : "unknown error"));
    }
}

// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
package com.google.android.gms.ads;

/** An ad request; built with {@link Builder}. */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    protected AdRequest(Builder builder) {}

    public static class Builder {
        public Builder() {}

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

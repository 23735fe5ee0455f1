// Stand-in for the outside Google Mobile Ads SDK (AdMob): not the real library, only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}

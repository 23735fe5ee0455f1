/*
 * Handles the AppLovin SDK's initialization callback; the handler only reads the main activity's
 * INITIAL_STATE constant into a local.
 */
package app.preview;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.belsavan.templateforaveeplayer.NavigationMainActivty;

public final class AdsInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration AppLovinSdkConfiguration) {
        int state = NavigationMainActivty.INITIAL_STATE;
    }
}

package com.belsavan.templateforaveeplayer;

import static com.belsavan.templateforaveeplayer.Waits.waitFor;
import static org.junit.Assert.assertTrue;

import ads.AdHolder;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A device whose locale country is RU starts AppLovin MAX, with consent stored by an earlier session, where others start AdMob. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-rRU")
public class StartInRussiaTest {

    @Test
    public void startTakesAppLovinForRussia() throws InterruptedException {
        // Consent stored by an earlier session, so onCreate's own check starts the ads.
        RuntimeEnvironment.getApplication().getSharedPreferences("ump_standin", 0).edit()
                .putInt("consent_status", ConsentInformation.CONSENT_STATUS_OBTAINED).commit();
        try (ActivityController<NavigationMainActivty> controller = Robolectric.buildActivity(NavigationMainActivty.class).setup()) {
            AppLovinSdk sdk = AppLovinSdk.getInstance(controller.get());
            waitFor(sdk::isInitialized);
            assertTrue(AdHolder.useAppLovin);
            assertTrue(sdk.isInitialized());
        }
    }
}

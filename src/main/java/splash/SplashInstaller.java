package splash;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/**
 * Installs the androidx splash screen on an activity: the splash theme is swapped for the
 * activity's postSplashScreenTheme (on API 31+ through the platform splash screen).
 */
public abstract class SplashInstaller {
    public final Activity activity;

    protected SplashInstaller(Activity activity) {
        this.activity = activity;
    }

    public SplashScreen install() {
        return SplashScreen.installSplashScreen(activity);
    }
}

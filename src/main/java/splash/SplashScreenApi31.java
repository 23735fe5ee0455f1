package splash;

import android.app.Activity;

/** Splash screen install on API 31 and later (the platform splash screen). */
public final class SplashScreenApi31 extends SplashInstaller {
    public SplashScreenApi31(Activity activity) {
        super(activity);
    }
}

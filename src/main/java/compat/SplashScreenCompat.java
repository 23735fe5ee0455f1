package compat;

import android.app.Activity;

import splash.SplashInstaller;

/** Splash screen install before API 31 (androidx draws the splash from the theme). */
public final class SplashScreenCompat extends SplashInstaller {
    /** The variant the caller asked for. */
    public final int kind;

    public SplashScreenCompat(Activity activity, int kind) {
        super(activity);
        this.kind = kind;
    }
}

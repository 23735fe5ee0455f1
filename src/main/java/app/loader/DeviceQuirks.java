package app.loader;

import codec.CodecConfig;

import util.Platform;

public abstract class DeviceQuirks implements CodecConfig {

    // True on Amazon devices of model AFTM or AFTB
    public static final boolean isFireTv;

    static {
        // This is computed once when the class loads. Calling equals on the literal is
        // case-sensitive and does not throw when MANUFACTURER or MODEL is null.
        boolean z = false;
        if ("Amazon".equals(Platform.MANUFACTURER)) {
            String str = Platform.MODEL;
            if ("AFTM".equals(str) || "AFTB".equals(str)) {
                z = true;
            }
        }
        isFireTv = z;
    }
}

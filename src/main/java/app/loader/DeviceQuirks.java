/*
 * Works out once, when the class loads, whether the device's manufacturer and model strings match
 * the ones checked, and keeps the answer in a constant.
 */
package app.loader;

import androidx.media3.decoder.CryptoConfig;

import androidx.media3.common.util.Util;

public abstract class DeviceQuirks implements CryptoConfig {

    // True on Amazon devices of model AFTM or AFTB
    public static final boolean isFireTv;

    static {
        // The flag stays false unless both the manufacturer and the model match.
        boolean z = false;
        if ("Amazon".equals(Util.MANUFACTURER)) {
            String str = Util.MODEL;
            if ("AFTM".equals(str) || "AFTB".equals(str)) {
                z = true;
            }
        }
        isFireTv = z;
    }
}

// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.platform;

/** Platform facts: reports the device's HTTP user agent. */
public class a_2 {
    public String userAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Dalvik/2.1.0 (Linux; U; Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    public static void a(a_2 platform, support.ResultCallback callback) {
        if (callback != null) callback.onResult(platform.userAgent());
    }
}

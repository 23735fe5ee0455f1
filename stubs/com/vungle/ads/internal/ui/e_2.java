// Stand-in for the outside Vungle (Liftoff Monetize) SDK: not the real library, only the members this app calls.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/** Web-view bridge: scripts queued before a web view exists run once it is attached. */
public class e_2 {
    private final List<String> pending = new ArrayList<>();
    private WebView webView;

    public synchronized void evaluate(String script) {
        if (webView != null) webView.evaluateJavascript(script, null);
        else pending.add(script);
    }

    public static void b(e_2 bridge, WebView webView) {
        synchronized (bridge) {
            bridge.webView = webView;
            for (String script : bridge.pending) webView.evaluateJavascript(script, null);
            bridge.pending.clear();
        }
    }
}

// Stand-in for Sensors Analytics' plugin-injected JSHookAop (analytics host).
// Plain: the hook does nothing; the caller's own WebView.loadUrl right after it does the load.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

public class JSHookAop {
    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }
}

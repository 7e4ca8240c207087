// Stand-in for the Megvii SDK's HttpClient (the liveness log server: not available here).
// Plain: nothing is sent.
package com.megvii.meglive_sdk.network;

import android.content.Context;

public final class HttpClient {
    /** Connect timeout in milliseconds (2 s by default). */
    public static volatile int timeoutMs = 2000;

    private static final HttpClient INSTANCE = new HttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** The server is not here: the body is dropped. */
    public void post(Context context, String url, byte[] body) {
    }
}

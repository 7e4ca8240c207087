// Stand-in for the Megvii SDK's UrlConfig (MegLive SDK internals: not available here).
package com.megvii.meglive_sdk.model;

public final class UrlConfig {
    /** Base path of the liveness requests; "" until a caller sets it. */
    public static volatile String baseUrl = "";

    private UrlConfig() {
    }
}

// Stand-in for Meishu ads' AdSdk (ads host: not available here). Plain: keeps the config; no ad network is reached.
package com.meishu.sdk.core;

import android.content.Context;

public class AdSdk {
    private static MSAdConfig config;

    public static void init(Context context, MSAdConfig msAdConfig) {
        config = msAdConfig;
    }

    public static MSAdConfig getConfig() {
        return config;
    }
}

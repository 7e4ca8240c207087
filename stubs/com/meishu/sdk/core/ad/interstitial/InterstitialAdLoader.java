// Stand-in for Meishu ads' InterstitialAdLoader (ads host: not available here).
// Plain: there is never an ad; loadAd reports onAdError on the main thread, so the app's own
// no-ad path runs.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdLoader {
    private final InterstitialAdListener listener;

    public InterstitialAdLoader(Activity activity, String posId, InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError();
            }
        });
    }
}

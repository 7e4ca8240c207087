// Stand-in for Meishu ads' RecyclerMixAdLoader (ads host: not available here).
// Plain: there is never an ad; loadAd reports onAdError on the main thread, so the app's own
// no-ad path runs.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RecyclerMixAdLoader {
    private final RecyclerMixAdListener listener;

    public RecyclerMixAdLoader(Activity activity, String posId, Integer adCount, RecyclerMixAdListener listener,
                               int width, int height) {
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

// Stand-in for Meishu ads' RecyclerMixAdListener (ads host: not available here).
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.loader.AdPlatformError;

import java.util.List;

public interface RecyclerMixAdListener {
    void onAdReady(List<RecyclerAdData> ads);

    void onAdLoaded(List<RecyclerAdData> ads);

    void onAdError();

    void onAdExposure();

    void onAdClosed();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);
}

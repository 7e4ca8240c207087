// Stand-in for Meishu ads' InterstitialAdListener (ads host: not available here).
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface InterstitialAdListener {
    void onAdReady(InterstitialAd ad);

    void onAdLoaded(InterstitialAd ad);

    void onAdError();

    void onAdExposure();

    void onAdClosed();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);
}

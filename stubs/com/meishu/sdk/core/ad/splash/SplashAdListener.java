// Stand-in for Meishu ads' SplashAdListener (ads host: not available here).
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface SplashAdListener {
    void onAdReady(ISplashAd ad);

    void onAdLoaded(ISplashAd ad);

    void onAdError();

    void onAdPresent(ISplashAd ad);

    void onAdSkip(ISplashAd ad);

    void onAdTimeOver(ISplashAd ad);

    void onAdTick(long millisUntilFinished);

    void onAdClosed();

    void onAdExposure();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);
}

// Stand-in for Meishu ads' InterstitialAd (ads host: not available here, so none is made).
package com.meishu.sdk.core.ad.interstitial;

public interface InterstitialAd {
    Object getSdkAd();
}

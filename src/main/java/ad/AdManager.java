/*
 * Wraps the ad SDK's splash loader in a fluent builder whose fields are read only when load runs,
 * so every setter has to come before setAdView. Each SDK outcome is mapped onto the listeners:
 * failures pass through reportError to the error callback, and countdown ticks become whole
 * seconds. Skip, time over, close, load error, platform error and render failure all lead into
 * complete. The completed flag lets complete act once per instance, so the screen gets a single
 * onComplete however the ad ends.
 */
package ad;

import android.app.Activity;

import ad.callback.AdDataListener;
import ad.callback.AdStateListener;

import com.jaldelin.dalvivo_ad.model.AdData;
import com.jaldelin.dalvivo_ad.view.splash.AdSplashView;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;

import app.common.ImageLoader;

import common.ErrorCallback;

/**
 * Loads and shows the splash ad of a slot on the ad screen. Built step by step; setAdView is the
 * last step and starts the load into that view through the ad SDK. The state listener follows
 * the ad (shown, bottom bar, countdown, end); with no ad, or when it ends, onComplete lets the
 * screen move on. A tap on an own ad goes to the data listener.
 */
public class AdManager {

    public final Activity activity;
    public final String slotId;
    public String cityCode;
    /**
     * Default wait of 5000 ms; load hands it to the splash view and also, cast to int, to the SDK
     * loader.
     */
    public long timeout = 5000L;
    public ImageLoader imageLoader;
    public ErrorCallback errorCallback;
    public AdStateListener stateListener;
    public AdDataListener dataListener;
    public String host;
    public AdSplashView adView;
    /**
     * Set by the first complete call and never reset, so each manager ends once; another ad needs
     * a new manager.
     */
    public boolean completed;

    public AdManager(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    public static AdManager create(Activity activity, String slotId) {
        return new AdManager(activity, slotId);
    }

    public AdManager setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public AdManager setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public AdManager setLoader(ImageLoader imageLoader, ErrorCallback errorCallback) {
        this.imageLoader = imageLoader;
        this.errorCallback = errorCallback;
        return this;
    }

    public AdManager setListeners(AdStateListener stateListener, AdDataListener dataListener) {
        this.stateListener = stateListener;
        this.dataListener = dataListener;
        return this;
    }

    public AdManager setHost(String host) {
        this.host = host;
        return this;
    }

    /**
     * Calling this starts the load at once, so set the other fields first. Setting it again runs
     * another load, but complete still fires only once.
     */
    public AdManager setAdView(AdSplashView adView) {
        this.adView = adView;
        load();
        return this;
    }

    public final void load() {
        // With no view, no activity or a finishing activity there is nothing to show, so the
        // screen is released at once through complete.
        if (adView == null || activity == null || activity.isFinishing()) {
            complete();
            return;
        }
        adView.setTimeoutMs(timeout);
        adView.setImageLoader(imageLoader);
        adView.setOnAdClickListener(new AdSplashView.OnAdClickListener() {
            @Override
            public void onAdClick(AdData adData) {
                if (dataListener != null) {
                    dataListener.onAdData(adData);
                }
            }
        });
        // Every end path below calls complete, so the screen hears onComplete once whether the SDK
        // reports skip, time over, close or an error.
        SplashAdLoader loader = new SplashAdLoader(activity, adView, slotId, new SplashAdListener() {
            @Override
            public void onAdReady(ISplashAd ad) {
            }

            @Override
            public void onAdLoaded(ISplashAd ad) {
            }

            @Override
            public void onAdError() {
                reportError(0, "load error");
                complete();
            }

            @Override
            public void onAdPresent(ISplashAd ad) {
                if (ad != null) {
                    ad.setInteractionListener(new InteractionListener() {
                        @Override
                        public void onAdClicked() {
                        }
                    });
                }
                if (stateListener != null) {
                    // A presented SDK ad is reported with an empty AdData and requested set to
                    // true, then the bottom bar is reported with both the logo and the ad tab
                    // shown.
                    stateListener.onAdLoaded(new AdData(), true);
                    stateListener.onBottomShown(true, true);
                }
            }

            @Override
            public void onAdSkip(ISplashAd ad) {
                complete();
            }

            @Override
            public void onAdTimeOver(ISplashAd ad) {
                complete();
            }

            @Override
            public void onAdTick(long millisUntilFinished) {
                if (stateListener != null) {
                    // Integer division floors the time, so 4999 ms left shows as 4 seconds, and
                    // the last partial second shows as 0.
                    stateListener.onTick((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onAdClosed() {
                complete();
            }

            @Override
            public void onAdExposure() {
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                if (error != null) {
                    // A null code from the platform error is reported as 0.
                    reportError(error.getCode() == null ? 0 : error.getCode(), error.getMessage());
                }
                complete();
            }

            @Override
            public void onAdRenderFail(String message, int code) {
                reportError(code, message);
                complete();
            }
        }, (int) timeout);
        // The view's current size is used, so it is 0 x 0 if the view has not been laid out yet.
        loader.setAdSize(adView.getWidth(), adView.getHeight());
        loader.loadAd();
    }

    private void reportError(int code, String message) {
        if (errorCallback != null) {
            errorCallback.onError(code, message);
        }
    }

    /**
     * Ends the ad once, however many of the SDK's end callbacks arrive.
     */
    public final void complete() {
        if (completed) {
            return;
        }
        completed = true;
        if (adView != null) {
            adView.skip();
        }
        if (stateListener != null) {
            stateListener.onComplete();
        }
    }
}

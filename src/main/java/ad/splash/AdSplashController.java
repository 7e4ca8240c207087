/*
 * Drives one splash ad: it binds itself to the loader's lifecycle, requests an ad for its unit id,
 * and forwards start, stop and destroy to the splash view once one has been shown. When
 * SwitchChecker.isOn() is true, the binding is posted to the main thread; otherwise it happens
 * inside the constructor. showAd configures the view and starts the load with an AdLoadCallback.
 * The destroyed flag set by onDestroy stops later callbacks from touching the view.
 */
package ad.splash;

import adconfig.ClickConfig;
import ag.ImageLoader;
import adconfig.LottieLoader;
import adconfig.PriorityConfig;

import androidx.annotation.NonNull;

import admanager.AdLifecycle;
import admanager.AdManager;
import admanager.AdSplashLoader;

import com.jaldelin.dalvivo_ad.view.splash.AdSplashView;

import adutil.Logger;
import adutil.MainThreadUtils;
import adutil.SwitchChecker;

public class AdSplashController implements AdLifecycle {
    public static String TAG = "==AdSplashBuilder==";
    public AdManager callback;
    public AdSplashLoader loader;
    public ImageLoader displayConfig;
    public LottieLoader requestConfig;
    public PriorityConfig priorityConfig;
    public ClickConfig clickConfig;
    public long timeoutMs;
    public String adUnitId;
    /**
     * Set by ShowAdTask when the load returns; until then the lifecycle methods below do nothing.
     */
    public AdSplashView splashView;
    public String placement;

    public AdSplashController(AdManager callback, long timeoutMs, @NonNull AdSplashLoader loader,
                              ImageLoader displayConfig, LottieLoader requestConfig,
                              PriorityConfig priorityConfig, ClickConfig clickConfig, String adUnitId) {
        this.callback = callback;
        this.loader = loader;
        this.displayConfig = displayConfig;
        this.requestConfig = requestConfig;
        this.priorityConfig = priorityConfig;
        this.clickConfig = clickConfig;
        this.timeoutMs = timeoutMs;
        this.adUnitId = adUnitId;
        // loadTask is already usable here even though it is declared below, because field
        // initializers run before the constructor body.
        if (SwitchChecker.isOn()) {
            MainThreadUtils.runOnMainThread(loadTask);
        } else {
            loader.bindLifecycle(AdSplashController.this);
        }
    }

    public final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            loader.bindLifecycle(AdSplashController.this);
        }
    };

    public void showAd(AdSplashView splashView) {
        if (splashView != null) {
            splashView.setTimeoutMs(timeoutMs).setPriorityConfig(priorityConfig).setLottieLoader(requestConfig).setImageLoader(displayConfig).setClickConfig(clickConfig);
        }
        // The placement must be set through setPlacement before this call; it is applied to the ad
        // loader on every showAd.
        callback.getAdLoader().setPlacement(placement).loadSplashAd(adUnitId, new AdLoadCallback(this, splashView));
    }

    public AdSplashController setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public boolean destroyed = false;

    @Override
    public void onDestroy() {
        destroyed = true;
        Logger.e(TAG + "onDestroy");
        if (splashView != null) {
            splashView.onDestroy();
        }
    }

    @Override
    public void onStart() {
        if (splashView != null) {
            splashView.onStart();
        }
    }

    @Override
    public void onStop() {
        Logger.e(TAG + "onStop");
        if (splashView != null) {
            splashView.onStop();
        }
    }
}

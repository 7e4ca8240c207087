/*
 * Collects the settings for loading a splash ad and turns them into an AdSplashControllerFactory.
 * The timeout defaults to 5000 ms, and each setter returns the builder for chaining. The three
 * build methods differ only in which of the image or Lottie loader they pass; the other one is
 * null.
 */
package ad.splash;

import ag.ImageLoader;
import adconfig.LottieLoader;

import androidx.annotation.NonNull;

import admanager.AdManager;
import admanager.AdSplashLoader;

/**
 * 启动页加载构造器
 */
public class AdSplashBuilder {
    public long timeoutMs = 5000L;
    public AdManager callback;
    public AdSplashLoader loader;
    public String slotId;

    public AdSplashBuilder(AdManager callback, @NonNull AdSplashLoader loader, String slotId) {
        this.callback = callback;
        this.loader = loader;
        this.slotId = slotId;
    }

    public AdSplashControllerFactory buildWithDisplay(ImageLoader config) {
        return build(config, null);
    }

    public AdSplashControllerFactory build(ImageLoader displayConfig,
                                           LottieLoader requestConfig) {
        return new AdSplashControllerFactory(callback, loader, timeoutMs, displayConfig, requestConfig, slotId);
    }

    public AdSplashControllerFactory buildWithRequest(LottieLoader config) {
        return build(null, config);
    }

    public AdSplashBuilder setReportTag(String key) {
        callback.getAdLoader().setReportTag(key);
        return this;
    }

    /**
     * The value is copied into the factory at build time, so it must be set before any build call
     * to take effect.
     */
    public AdSplashBuilder setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }
}

/*
 * Holds the splash settings gathered by AdSplashBuilder and makes controllers from them. Each
 * create call builds a new AdSplashController, which starts binding itself to the loader's
 * lifecycle right away. The factory passes slotId on as the controller's ad unit id.
 */
package ad.splash;

import adconfig.ClickConfig;
import ag.ImageLoader;
import adconfig.LottieLoader;
import adconfig.PriorityConfig;

import androidx.annotation.NonNull;

import admanager.AdManager;
import admanager.AdSplashLoader;

/**
 * 启动页广告加载工厂
 */
public class AdSplashControllerFactory {
    public long timeoutMs;
    public AdManager callback;
    public AdSplashLoader loader;
    public ImageLoader displayConfig;
    public LottieLoader requestConfig;
    public String slotId;

    public AdSplashControllerFactory(AdManager callback,
                                     @NonNull AdSplashLoader loader, long timeoutMs,
                                     ImageLoader displayConfig, LottieLoader requestConfig,
                                     String slotId) {
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        this.loader = loader;
        this.displayConfig = displayConfig;
        this.requestConfig = requestConfig;
        this.slotId = slotId;
    }

    /**
     * Only the priority and click configs vary per controller; every other value is shared by all
     * controllers made by this factory.
     */
    public AdSplashController create(PriorityConfig priorityConfig,
                                     ClickConfig clickConfig) {
        return new AdSplashController(
                callback, timeoutMs,
                loader, displayConfig, requestConfig,
                priorityConfig, clickConfig, slotId);
    }
}

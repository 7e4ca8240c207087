/*
 * Receives the result of a splash ad load and hands it to the main thread, pairing the controller
 * that started the load with the view to show in. A loaded ad goes to ShowAdTask. When there is no
 * data, the view is skipped and the priority config is told the splash is complete.
 */
package ad.splash;

import adconfig.AdPreloadCallback;

import com.jaldelin.dalvivo_ad.model.AdData;
import com.jaldelin.dalvivo_ad.view.splash.AdSplashView;

import adutil.Logger;
import adutil.MainThreadUtils;

/**
 * 广告加载回调
 */
public class AdLoadCallback implements AdPreloadCallback {
    public final AdSplashController controller;
    public final AdSplashView view;

    public AdLoadCallback(AdSplashController controller, AdSplashView view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onLoaded(AdData data) {
        // Showing is handed to ShowAdTask so that the destroyed check and the view update both run
        // on the main thread.
        MainThreadUtils.runOnMainThread(new ShowAdTask(this, data));
    }

    @Override
    public void onNoData() {
        Logger.e("==没有本地数据跳过==");
        // As in onLoaded, the skip is posted to the main thread, and a host destroyed meanwhile is
        // left alone.
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (controller.destroyed) {
                    return;
                }
                if (view != null) {
                    view.skip();
                }
                if (controller.priorityConfig != null) {
                    controller.priorityConfig.onComplete();
                }
            }
        });
    }
}

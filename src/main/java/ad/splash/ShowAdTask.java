/*
 * Main-thread step that shows a loaded splash ad unless its controller was destroyed.
 */
package ad.splash;

import com.jaldelin.dalvivo_ad.model.AdData;

public class ShowAdTask implements Runnable {
    public final AdLoadCallback callback;
    public final AdData data;

    public ShowAdTask(AdLoadCallback callback, AdData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        if (callback.controller.destroyed) {
            return;
        }
        // The view is recorded even when data is null, so lifecycle calls still reach it.
        callback.controller.splashView = callback.view;
        if (callback.view != null && data != null) {
            callback.view.setAdData(data).show();
        }
    }
}

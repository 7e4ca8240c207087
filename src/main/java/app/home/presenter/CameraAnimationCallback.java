/*
 * Handles the end of a map camera animation that MarkerRefreshTask hands to the map; a finish only
 * logs and a cancel does nothing.
 */
package app.home.presenter;

import com.amap.api.maps.AMap;
import com.dalvivo.framework.android.util.LogUtil;

public class CameraAnimationCallback implements AMap.CancelableCallback {
    /**
     * Holds the task that started the animation.
     */
    public final MarkerRefreshTask task;

    public CameraAnimationCallback(MarkerRefreshTask task) {
            this.task = task;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {
        LogUtil.e("========onComplete===================onFinish======");
    }
}

/*
 * Camera animation listener that MarkerCompleteTask passes to AMap.animateCamera; when the
 * animation finishes it only writes a log line, and a cancelled animation is ignored.
 */
package app.parkingmap;

import com.amap.api.maps.AMap;
import com.dalvivo.framework.android.util.LogUtil;

public class CameraAnimationCallback implements AMap.CancelableCallback {
    public final MarkerCompleteTask markerTask;

    public CameraAnimationCallback(MarkerCompleteTask markerTask) {

        this.markerTask = markerTask;
    }

    @Override
    public void onFinish() {
        LogUtil.e("========onComplete===================onFinish======");
    }

    @Override
    public void onCancel() {

    }
}

package app.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * A map camera listener that ignores both events unless a listener overrides them.
 */
public interface MapCameraListener extends AMap.OnCameraChangeListener {

    @Override
    default void onCameraChange(CameraPosition position) {
    }

    @Override
    default void onCameraChangeFinish(CameraPosition position) {
    }
}

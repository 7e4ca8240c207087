/*
 * Declares map camera callbacks: one for the first change, one for when a change finishes, with
 * pan and move flags.
 */
package app.map.listener;

import com.amap.api.maps.model.CameraPosition;

public interface CameraChangeListener {

    void onFirstChange(CameraPosition cameraPosition);

    void onStatusChangeFinish(boolean isPan, boolean move, CameraPosition cameraPosition);

}

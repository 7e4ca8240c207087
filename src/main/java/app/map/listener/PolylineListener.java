/*
 * Single-method callback that receives a list of LatLng points.
 */
package app.map.listener;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public  interface PolylineListener{

    void onPointsReceived(List<LatLng> list);


}

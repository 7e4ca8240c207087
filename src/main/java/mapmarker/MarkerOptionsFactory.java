package mapmarker;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Makes the marker options of a map icon placed at a point; callers set anchor and z-index.
 */
public class MarkerOptionsFactory {

    public static MarkerOptions create(BitmapDescriptor icon, double lat, double lon) {
        return new MarkerOptions()
                .icon(icon)
                .position(new LatLng(lat, lon));
    }
}

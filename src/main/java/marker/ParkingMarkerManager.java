package marker;

import com.amap.api.maps.AMap;
import com.jaldelin.dalvivo.module.carReminder.activity.ReminderChooseLocationActivity;

/**
 * The parking markers of the car-reminder location map, under the name that screen uses: it is
 * app.map.route.ParkingMarkerManager.
 */
public class ParkingMarkerManager extends app.map.route.ParkingMarkerManager {

    public ParkingMarkerManager(ReminderChooseLocationActivity activity, AMap map) {
        super(activity, map);
    }
}

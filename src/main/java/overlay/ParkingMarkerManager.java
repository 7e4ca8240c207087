package overlay;

import com.amap.api.maps.AMap;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.model.UserCarDataModel;

/**
 * The return-parking markers of the using-car map, under the name that screen uses: it is
 * car.door.ParkingMarkerManager.
 */
public class ParkingMarkerManager extends car.door.ParkingMarkerManager {

    public ParkingMarkerManager(UsingCarActivityNew activity, AMap map, UserCarDataModel carModel) {
        super(activity, map, carModel);
    }
}

/*
 * Pairs a location-setting view, which receives parking detail entities and can bind its parking
 * list or locate the map, with a presenter that loads details either by parking id, keywords, city
 * code and page, or by order id and city code.
 */
package app.solteria.contract;

import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;

import app.base.PresenterLifecycle;
import app.parking.contract.ParkingMapContract;
import com.jaldelin.dalvivo.module.map.LocationSettingContract;

public interface ParkingContract {

    interface View2 extends LocationSettingContract.LocationSettingView {

        void setBindParkingList();

        void onParkingData(ParkingDetailsInfoEntity entity);

        void locationMap();
    }

    interface Presenter extends PresenterLifecycle {
        void requestParkingDetails(String parkingId, String keywords, String cityCode, int pageNo);

        void requestParkingByCode(String orderId, String cityCode);
    }
}

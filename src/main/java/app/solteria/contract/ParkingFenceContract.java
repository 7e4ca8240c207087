/*
 * Pairs a location-setting view, which shows parking details, an EleFenceBean fence and a refresh
 * state, with a presenter that queries a fence by order id and saves one built from a station
 * code, a start coordinate, a polyline string and a phone number.
 */
package app.solteria.contract;

import com.jaldelin.dalvivo.database.bean.EleFenceBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;

import app.base.PresenterLifecycle;
import app.parking.contract.ParkingMapContract;
import com.jaldelin.dalvivo.module.map.LocationSettingContract;

public interface ParkingFenceContract {
    interface View2 extends LocationSettingContract.LocationSettingView {

        void setBindParkingList();

        void onParkingData(ParkingDetailsInfoEntity entity);

        void setFence(EleFenceBean entity);

        void locationMap();

        void showRefresh(boolean open);
    }

    interface Presenter extends PresenterLifecycle {

        void queryFenceByCode(String orderId);

        void saveParkingFence(String locationStationCode, double startLat, double startLon, String processPolyline, String phone);

    }
}

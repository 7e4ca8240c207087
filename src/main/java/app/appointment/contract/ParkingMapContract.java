/*
 * Declares the view and presenter for the parking map. The presenter requests parking lists, a
 * parking point's car info by parkingId, and a car of a chosen type for a get-on time. The view
 * receives the parking list, car types, a tip string, or car data paired with a parkingId.
 */
package app.appointment.contract;

import com.dalvivo.framework.android.net.response.MyHashMap;
import com.jaldelin.dalvivo.module.appointment.model.CarTypeListBean;
import com.jaldelin.dalvivo.module.appointment.model.ParkingBean;
import com.jaldelin.dalvivo.module.map.LocationSettingContract;

import app.appointment.bean.CarTypeData;
import app.base.PresenterLifecycle;
import contracts.ParkingContract;

public interface ParkingMapContract {

    interface ParkingMapView extends LocationSettingContract.LocationSettingView {

        void setBindParkingList(ParkingBean parkingBean);
        void setCarTypeList(CarTypeListBean carTypeListBeanList);
        void showNotUseTip(String tip);
        void onGetParkingCarSuccess(CarTypeData bean, String parkingId);
    }

    interface ParkingMapPresenter extends PresenterLifecycle {
        void requestParkingList(MyHashMap myHashMap);
        void requestParkingCarInfo(MyHashMap myHashMap, String parkingId);
        void requestParkingCar(String carTypeId,String getOnTime);
    }

}

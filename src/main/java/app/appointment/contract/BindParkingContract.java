/*
 * Declares the view and presenter for listing parking points to bind. The presenter sends a
 * request built from a MyHashMap of parameters, and the view receives the resulting ParkingBean.
 */
package app.appointment.contract;

import com.dalvivo.framework.android.net.response.MyHashMap;
import com.jaldelin.dalvivo.module.appointment.model.ParkingBean;
import com.jaldelin.dalvivo.module.map.LocationSettingContract;

import app.base.PresenterLifecycle;
import contracts.ParkingContract;

public interface BindParkingContract {

    interface BindParkingView extends LocationSettingContract.LocationSettingView {

        void setBindParkingList(ParkingBean parkingBean);

    }

    interface BindParkingPresenter extends PresenterLifecycle {

        void requestParkingList(MyHashMap requestParams);

    }
}

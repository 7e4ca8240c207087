/*
 * Connects the presenter and view of this home tab. Each Presenter query has a matching View2
 * callback that receives its result: fences, car types and pickup times. View2 also hands the
 * presenter the selected address and the host activity it uses for navigation.
 */
package com.jaldelin.dalvivo.module.hometab.scsm;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.entity.SCSMEleFenceList;
import com.jaldelin.dalvivo.entity.SelectAddress;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeList;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;

public interface ScsmContract {
    interface Presenter extends PresenterLifecycle {

        /**
         * Each call starts one request, and a successful reply goes to onEleFenceList.
         */
        void queryEleFences(String selectCityCode);

        void queryCarTypes(
                String selectCityCode,
                int appointmentKind,
                String returnParkingId,
                double latitude,
                double longitude,
                String startTime);

        /**
         * Latitude and longitude are strings here, while queryCarTypes takes them as doubles.
         */
        void querySubscribeTime(String cityCode, int appointmentKind, String returnParkingId, String carTypeId,
                                String carCompanyId, String latitude, String longitude);
    }

    interface View2 extends PagingView {

        void onEleFenceList(SCSMEleFenceList response);

        void onCarTypeList(CarTypeList carTypeList);

        /**
         * Called when the car type request fails, instead of onCarTypeList.
         */
        void onNoCarType();

        SelectAddress getAddress();

        SuperBaseActivity getHomeActivity();

        void noEleFence();

        void onSubScribeTimeData(DailyRentTakeCarTimeBean response);
    }
}

/*
 * Declares the callbacks for the daily-rental delivery screen: a view that shows toasts and a
 * parking name, a presenter that handles parking, delivery state and order-code requests, and a
 * listener.
 */
package com.jaldelin.dalvivo.module.DailyRental;

import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface DailyRentDeliveryContract {

    interface DeliveryView extends PresenterLifecycle {
        void showToast(String s);

        void showParkingName(String parkingName);
    }

    interface DeliveryPresenter extends PagingView {

        void onParkingData();

        void setCarDeliverState();

        void updateRentDynamicData(String orderCode);

        void toHome(String orderCode, String queryType);
    }

    /**
     * The listener repeats the presenter's parking and delivery-state calls and adds showCarInfo
     * for passing a CarInfo.
     */
    interface DeliveryListener {

        void onParkingData();

        void setCarDeliverState();

        void showCarInfo(CarInfo carInfo);
    }
}

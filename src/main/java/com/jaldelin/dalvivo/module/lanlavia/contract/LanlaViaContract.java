package com.jaldelin.dalvivo.module.lanlavia.contract;

import app.base.view.PagingView;

/**
 * Picking up the new car of an exchange (取车): the order, its car and parking, and the move on to
 * using the car.
 */
public interface LanlaViaContract {

    interface LanlaViaView extends PagingView {

        /** Starts (or restarts) the periodic refresh of the order. */
        void updateOrder();

        /** Leaves for the home screen; desc is the order's state text, cause why it ended. */
        void toHome(String desc, String cause);

        /** The order info is in the data model. */
        void onDataResult();

        /** The parking the car stands in (underground info) is in the data model. */
        void onParkingChange();

        /** A refreshed order state is in the data model. */
        void updateChange();

        /** The pick-up parking's details are in the data model. */
        void onParkingData();

        /** The order has started; the user goes on to use the car. */
        void startUse();

        void permissionDialog(String title, String desc, boolean isshow);

        void gotoSettingDialog();

        void findCarSuccess();

        void findCarFail();

        void onDataEmpty();
    }
}

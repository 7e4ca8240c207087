package com.jaldelin.dalvivo.module.exchange.contract;

import com.dalvivo.framework.android.util.OnAnimationEnd;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import app.base.view.PagingView;

/**
 * Looking for a car to change to (寻找换车): the parkings with cars around the user or along the
 * route to the return parking, the cars of the tapped parking, its fence and the car filter.
 */
public interface ExchangeAroundContract {

    interface IView extends PagingView {

        /**
         * The parking list in the model changed and has parkings.
         *
         * @param updateAction 1 redraws the route in return mode
         */
        void onDataChanged(int updateAction);

        /** The cars of the selected parking are in the model. */
        void showCarInfo(boolean animate, ParkingListBean parkingListBean);

        void dismissFilter();

        void setFilterSelected(boolean selected);

        void hideFilterAnimated(OnAnimationEnd listener);

        /** The filter list in the model changed. */
        void updateFilterButton();

        /** The refresh found no parking with cars. */
        void onRefreshCars(int updateAction);

        /** The selected parking's fence is in the model. */
        void showFence();

        void onLoadFailed();
    }
}

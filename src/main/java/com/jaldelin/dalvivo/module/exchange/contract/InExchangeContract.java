package com.jaldelin.dalvivo.module.exchange.contract;

import app.base.view.PagingView;

/**
 * The screen shown while a car is being exchanged (换车中): the presenter stores what it loads in
 * the InExchangeModel and then tells the view which part to redraw.
 */
public interface InExchangeContract {

    interface ExchangeView extends PagingView {

        /** The order info (old car) is in the model. */
        void showCarInfo();

        /** The price info is in the model. */
        void showPriceInfo();

        /** A new order state is in the model. */
        void onOrderStateChanged();

        void onOpenDoorSuccess();

        /** Opening the door through the server failed. */
        void onControlError(int errorCode, String msg);

        void onCloseDoorSuccess();

        void onCloseDoorError(int errorCode, String msg);

        /** The change parking's details are in the model. */
        void showParkingInfo();

        /** The change parking's fence is in the model. */
        void setFence();

        /** The new car's position is in the model. */
        void showChangeCarPosition();

        /** The old car's position is in the model. */
        void showOldCarPosition();

        void showFindCarSuccess();

        /** A car command has ended; the loading dialog closes. */
        void onLoadingDismiss();
    }
}

package com.jaldelin.dalvivo.module.home;

import com.jaldelin.dalvivo.entity.OrderConfirmationPage;
import com.jaldelin.dalvivo.module.base.model.MainAuthRespBean;

import app.base.view.PagingView;

/**
 * Contract of the booking confirmation dialog (ConfirmBookingDialog) with ConfirmBookingPresenter.
 */
public interface ConfirmBookingContract {

    interface View extends PagingView {
        /** The order is made: the dialog closes and the order's waiting-car screen opens. */
        void navigateToWaitingCar(String orderId);

        /** The confirmation page of the car (billing ways, packages, insurance). */
        void showOrderConfirmation(OrderConfirmationPage orderConfirmationPage);

        /** The user may not book yet; the conditions still to be met. */
        void showAuthDialog(MainAuthRespBean mainAuthDetailEntity);
    }
}

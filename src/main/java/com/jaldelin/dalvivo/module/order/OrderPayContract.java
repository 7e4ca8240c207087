package com.jaldelin.dalvivo.module.order;

import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * Paying what is left of an order: the amount and the pay types are loaded, then the order is paid
 * with the chosen type.
 */
public interface OrderPayContract {

    interface View2 extends PagingView {

        /** The amount left to pay and the pay types offered. */
        void onBindView(OrderPayAmount entity);

        /** The payment was created; the chosen pay type carries it out. */
        void toPay(PayResultEntity entity);
    }

    interface Presenter extends PresenterLifecycle {

        void getPayAmount(String orderId);

        void requestPay(String orderId, String payType);
    }
}

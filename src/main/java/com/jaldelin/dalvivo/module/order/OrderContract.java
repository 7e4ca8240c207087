package com.jaldelin.dalvivo.module.order;

import com.jaldelin.dalvivo.module.order.model.OrderPreBill;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The bill of an order that is not paid yet.
 */
public interface OrderContract {

    interface OrderPreBillView extends PagingView {

        void onBindView(OrderPreBill bean);
    }

    interface OrderPreBillPresenter extends PresenterLifecycle {

        void requestOrderBill(String orderId);
    }
}

package com.jaldelin.dalvivo.module.exchange.contract;

import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The exchange (换车) host screen: it needs the order's state to learn the id of the new order.
 */
public interface ExchangeContract {

    interface ExchangeView extends PagingView {
        /** The order's state; null when the server sent none. */
        void onOrderState(OrderState orderState);
    }

    interface ExchangePresenter extends PresenterLifecycle {
        void loadOrderState(String orderId);
    }
}

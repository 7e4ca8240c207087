package com.jaldelin.dalvivo.module.exchange.contract;

import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;

import app.base.view.PagingView;

/**
 * Paying the old order during an exchange: amount and pay types, the pay order, then the
 * order's state once paid.
 */
public interface ExchangePayContract {

    interface ExchangePayView extends PagingView {

        /** The amount and pay types are in the model. */
        void showPayAmount();

        void onPaySuccess();

        void hideLoading();

        void showLoading();

        /** The pay order is in the model; the chosen pay channel is started. */
        void doPay();

        /** The payment is not confirmed yet; the state is asked again later. */
        void startPolling();

        /** The user's current order after paying. */
        void onOrderStateChanged(OrderStateRespBean bean);
    }
}

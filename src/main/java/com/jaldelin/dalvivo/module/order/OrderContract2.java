/*
 * Defines what the settlement screens get back from the presenter: the pre-bill to bind, the
 * return parking info to confirm, settlement error codes and a Bluetooth/network error. It has no
 * presenter interface; OrderSettlementPresenter is a plain class.
 */
package com.jaldelin.dalvivo.module.order;

import com.jaldelin.dalvivo.module.order.model.OrderPreBill;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;

import app.base.view.PagingView;

/**
 * Contract of the settlement screens (OrderSettlementActivityNew, OrderSettlementFragment) and
 * OrderSettlementPresenter.
 */
public interface OrderContract2 {

    interface OrderSettlementView extends PagingView {
        /**
         * 绑定预结算数据
         */
        void onBindView(OrderPreBill orderPreBill);

        /**
         * 停车场信息（结算前确认停车位置）
         */
        void setParking(PayUndergoundPakring parking);

        /**
         * 结算错误码处理
         */
        void orderError(int errorCode, String errorMsg);

        /**
         * 蓝牙网络异常
         */
        void NetBlueToothError();
    }
}

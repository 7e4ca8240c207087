package com.jaldelin.dalvivo.util;

import android.content.Context;

import com.jaldelin.dalvivo.module.order.model.OrderPay;

import app.common.CarDoorController;

/**
 * One door or return-car action with its dialogs (open 1, close 2, return 3, ...), over
 * Bluetooth where the box is in reach and the network otherwise; the outcome goes to the
 * callback. Runs on a {@link CarDoorController} from the moment it is made.
 */
public class BleControlTask {
    private final CarDoorController controller;

    public BleControlTask(Context context, String orderId, String mac, int type, OrderPay orderPay,
                          SettlementCallback callback) {
        controller = new CarDoorController(context, orderId, mac, type, orderPay,
                false, callback);
    }

    /** The user backed out: drops the action and everything it holds. */
    public void cancel() {
        controller.cancelled = true;
        controller.release();
    }

    /** The screen is done with the action. */
    public void release() {
        controller.release();
    }
}

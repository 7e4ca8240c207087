/*
 * Callbacks the waiting-car presenter uses to send order data and command results (find car, door
 * opening, timeout) back to the screen.
 */
package com.jaldelin.dalvivo.module.useCar.contract;

import android.content.Context;

import com.jaldelin.dalvivo.module.useCar.entity.CarOrderInfo;

import app.base.view.PagingView;

/**
 * The waiting-car screen as its presenter sees it.
 */
public interface WaitingCarView extends PagingView {

    Context getContext();

    void onBindView(CarOrderInfo carOrderInfo);

    void showFindCarSuccess();

    void hideProgressDialog();

    void showOpenDoorSuccess();

    void showOpenDoorRequestTimeOut();
}

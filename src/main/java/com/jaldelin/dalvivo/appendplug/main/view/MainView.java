/*
 * Declares every call a presenter makes on the home screen. Most are paired show/hide calls for
 * the day and night bottom panels, the car-selection, return-car and no-car panels, function
 * buttons and red-dot images, plus setters for the city, addresses and no-pay text. Only three
 * members read state back from the screen: isNoPayChecked, getSelectedCar and getContext.
 */
package com.jaldelin.dalvivo.appendplug.main.view;

import android.content.Context;

import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;

import java.util.List;

/**
 * What the home screen's presenter asks of its view (MainViewHelper): showing and hiding the
 * layouts, and the user's choices.
 */
public interface MainView {

    void showAvatar(String url);

    void showLogo(int rResId);

    void setCityName(String name);

    void hideBottomLlyt();

    void showBottomLlyt();

    void showBottomLayout();

    void hideBottomLayout();

    void showNightBottomLayout();

    void hideNightBottomLayout();

    void showSelectCarLayout();

    void hideSelectCarLayout();

    void showCarInfoList(List<CarInfoRespBean> carList, String zmTrac_pageName);

    void setSelectCarAddress(String address);

    void setReturnCarAddress(String address);

    void showReturnCarLlyt();

    void hideReturnCarLlyt();

    void showNoSelectCarLlyt();

    void hideNoSelectCarLlyt();

    void hideFunctionBtn();

    void showFunctionBtn();

    void showFunctionRecommend();

    void hideFunctionRecommend();

    void showNoCarLlyt();

    void hideNoCarLlyt();

    void showBottomLayoutView();

    void hideBottomLayoutView();

    void showNightBottomLayoutView();

    void hideNightBottomLayoutView();

    void setSelectCarNoPay(String content);

    /**
     * The no-pay choice is read back from the view when needed rather than pushed to the
     * presenter.
     */
    boolean isNoPayChecked();

    /**
     * This interface does not rule out a null result when no car is chosen.
     */
    CarInfoRespBean getSelectedCar();

    void showSelectCarFunopen();

    void hideSelectCarFunopen();

    void showReturnCarFunopen();

    void hideReturnCarFunopen();

    void showSelectCarIconGet();

    void showSelectCarIconDisabled();

    void showBottomLayoutRedImg();

    void hideBottomLayoutRedImg();

    void showNightBottomLayoutRedImg();

    void hideNightBottomLayoutRedImg();

    Context getContext();

    void showAdAndMessage();

    void refreshMessageState();
}

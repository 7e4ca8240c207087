package com.jaldelin.dalvivo.module.parking.contract;

import com.jaldelin.dalvivo.module.parking.model.LookOverReParkingEntity;

import app.base.view.PagingView;

/**
 * The return-parking screen as its presenter sees it.
 */
public interface ReturnCarParkingView extends PagingView {

    void onBindView(LookOverReParkingEntity data);

    void hideProgressDialog();
}

package com.jaldelin.dalvivo.module.person.presenter;

import com.jaldelin.dalvivo.module.person.contract.RechargeContract;

import app.base.BasePresenter;

/**
 * Presenter of the recharge screen; the screen makes no request of its own yet.
 */
public class RechargePresenter extends BasePresenter<RechargeContract.RechargeView> {

    public RechargePresenter(RechargeContract.RechargeView view) {
        super(view);
    }
}

/*
 * Receives the order-complete screen's results from OrderPresenterImpl: share info, door-close
 * success, loading toggles around the door close, and the checks to confirm.
 */
package com.jaldelin.dalvivo.module.order.contract;

import com.jaldelin.dalvivo.entity.TripRewardList;
import com.jaldelin.dalvivo.module.lanlavia.model.ProblemQueryVerifyBean;

import app.base.view.PagingView;

/**
 * View of the order-complete screen.
 */
public interface OrderView extends PagingView {

    void onBindView(TripRewardList tripReward);

    void closeDoorSuccess();

    void showLoading();

    void hideLoading();

    void OrderBaseInfo(ProblemQueryVerifyBean bean);
}

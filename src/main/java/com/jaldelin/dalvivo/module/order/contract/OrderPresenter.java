package com.jaldelin.dalvivo.module.order.contract;

import app.base.PresenterLifecycle;

/**
 * Requests of the order-complete screen.
 */
public interface OrderPresenter extends PresenterLifecycle {

    /** The checks the user is asked to confirm for the order (clean problem, car-body reports). */
    void getOrderBaseInfo(String orderId, String userId);

    /** Locks the car through the network (remote door close). */
    void lockCarByNet(String orderId);

    /** Whether the reported clean problem was right ("1") or not ("0"). */
    void submitCleanEvaluate(String orderId, String isClean);

    /** The verification result of a car-body report ("0" right, "1" not right). */
    void submitReportVerify(String reportId, String verifyResult);

    /** The trip's reward and share info. */
    void getTripReward(String orderId);
}

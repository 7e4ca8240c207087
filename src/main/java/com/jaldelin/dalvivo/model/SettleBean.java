/*
 * Holds user settlement info: a car count, an order state, a bill display state and a list of
 * CarStateTips. orderState and showBillState are public as well as exposed through accessors, so
 * other code can write them without calling the setters.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.CarStateTips;

import java.util.List;

/**
 * Description:用户结算
 */
public class SettleBean extends BaseRespBean {
    /**
     * 车辆数量
     */
    private int carCount;
    /**
     * 子订单状态
     */
    public String orderState;
    /**
     * 账单展示状态
     */
    public int showBillState;
    private List<CarStateTips> tips;

    public int getCarCount() {
        return carCount;
    }

    public String getOrderState() {
        // A null orderState reads as "". getTips returns its list unchanged, so it can be null.
        return orderState == null ? "" : orderState;
    }

    public int getShowBillState() {
        return showBillState;
    }

    public List<CarStateTips> getTips() {
        return tips;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setShowBillState(int showBillState) {
        this.showBillState = showBillState;
    }

    public void setTips(List<CarStateTips> tips) {
        this.tips = tips;
    }
}

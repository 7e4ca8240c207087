/*
 * Holds one handling fee entry, with its amount, fee type and use type kept as strings and a
 * selected flag, through plain getters and setters that do no parsing or validation.
 */
package com.jaldelin.dalvivo.module.order.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 手续费  (超出促销期停车费  选择使用)
 */
public class ChangeFee extends BaseRespBean {
    private String fee; //金额
    private String feeType; // 手续费类型：1时长包超出规定里程费用
    private boolean selected; // 是否选中
    private String useType;  // 使用类型: 1可要求用户手动使用,0系统自动使用

    public String getFee() {
        return fee;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getUseType() {
        return useType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    /**
     * Only this object's flag changes; nothing here recomputes the fee or looks at useType.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}

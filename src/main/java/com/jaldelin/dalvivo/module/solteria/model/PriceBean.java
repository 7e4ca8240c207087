/*
 * Holds four String values for one entry in the PriceBean maps of the other price beans; each
 * getter returns "" in place of null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class PriceBean extends BaseRespBean {
    /**
     * The fields are public, so a direct read such as bean.rentAmount skips the "" substitution
     * and can yield null; only the getters give a non-null result.
     */
    public String deductAmount;// 抵扣费用
    public String deductType;
    public String kind;
    public String rentAmount;// 租金

    public String getDeductAmount() {
        return deductAmount == null ? "" : deductAmount;
    }

    public String getDeductType() {
        return deductType == null ? "" : deductType;
    }

    public String getKind() {
        return kind == null ? "" : kind;
    }

    public String getRentAmount() {
        return rentAmount == null ? "" : rentAmount;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

    public void setDeductType(String deductType) {
        this.deductType = deductType;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }
}

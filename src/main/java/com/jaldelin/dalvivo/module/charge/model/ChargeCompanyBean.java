/*
 * Response bean for a charge company: a name, a cooperation operator id and a selection flag, each
 * a plain field with a getter and setter and no other logic.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ChargeCompanyBean extends BaseRespBean {
    private String companyName;
    private String cooperationOperatorId;
    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean isSelect;

    public String getCompanyName() {
        return companyName;
    }

    public String getCooperationOperatorId() {
        return cooperationOperatorId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCooperationOperatorId(String cooperationOperatorId) {
        this.cooperationOperatorId = cooperationOperatorId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

/*
 * Response wrapper for a list of charge company beans; the list is null until setChargeCompany
 * runs, and the getter returns that same reference.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ChargeCompanyModel extends BaseRespBean {
    private List<ChargeCompanyBean> chargeCompany;

    public List<ChargeCompanyBean> getChargeCompany() {
        return chargeCompany;
    }

    public void setChargeCompany(List<ChargeCompanyBean> chargeCompany) {
        this.chargeCompany = chargeCompany;
    }
}

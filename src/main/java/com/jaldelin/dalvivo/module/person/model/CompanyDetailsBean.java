/*
 * Wraps a CompanyDetails object so callers never receive null from getCompanyInfo.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class CompanyDetailsBean extends BaseRespBean implements Serializable {

    private CompanyDetails companyInfo;

    public CompanyDetails getCompanyInfo() {
        // When the field is null, each call returns a fresh empty CompanyDetails that is not
        // stored, so setters called on it are lost.
        return companyInfo == null ? new CompanyDetails() : companyInfo;
    }

    public void setCompanyInfo(CompanyDetails companyInfo) {
        this.companyInfo = companyInfo;
    }
}

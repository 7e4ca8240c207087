/*
 * Carries a deposit status string and a failure reason string; both getters return the stored
 * values unchanged, so either is null when its key was missing.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ReturnDepositInfo extends BaseRespBean {

    private String depositStatus;
    private String failureReason;

    public String getDepositStatus() {
        return depositStatus;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }
}

/*
 * Holds an auth check response: a title, a verify result flag and the list of condition rows to
 * show. It is the type ConfirmBookingDialog.showAuthDialog passes to MainAuthDialog. It inherits
 * whatever BaseRespBean supplies for responses.
 */
package com.jaldelin.dalvivo.module.base.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MainAuthRespBean extends BaseRespBean {
    private List<MainAuthDetailEntity> conditionList;
    private String title;
    private boolean verifyResult;

    public List<MainAuthDetailEntity> getConditionList() {
        return conditionList;
    }

    public void setConditionList(List<MainAuthDetailEntity> conditionList) {
        this.conditionList = conditionList;
    }

    public boolean isVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

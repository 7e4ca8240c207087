/*
 * Response body that holds the reason rows; reasonList may be null, and
 * CancelReasonPresenter.showReasons turns a null list into an empty one.
 */
package com.jaldelin.dalvivo.module.homeDelivery.cancelReason;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CancelReasonList extends BaseRespBean {
    private List<CancelReasonModel> reasonList;
    
    public List<CancelReasonModel> getReasonList() {
        return this.reasonList;
    }
    
    public void setReasonList(List<CancelReasonModel> reasonList) {
        this.reasonList = reasonList;
    }
}

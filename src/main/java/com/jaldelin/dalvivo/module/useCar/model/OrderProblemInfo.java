/*
 * Holds the fields of a response as plain values: several description texts, a hasTask integer,
 * and worksheet and operator details. Each field has a getter and setter that store and return the
 * value unchanged. Nothing here parses or validates a field, or derives one field from another.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 查询工单任务 Result
 */
public class OrderProblemInfo extends BaseRespBean{

    /**
     * The description strings are null until set and are returned as given, with no defaults.
     */
    private String creditScoreDes2;
    private String carEvaluateDes;
    private String isYesDes;
    private String isNoDes;
    /**
     * The only numeric field. It is 0 when never set, so callers cannot tell an absent value from
     * 0.
     */
    private int hasTask;
    private String worksheetNo;
    private String workType;
    private String optUserId;
    private String optUserName;
    /**
     * Kept as a raw string, so any date parsing or formatting has to happen in the caller.
     */
    private String optTime;

    public String getCreditScoreDes2() {
        return creditScoreDes2;
    }

    public String getCarEvaluateDes() {
        return carEvaluateDes;
    }

    public String getIsYesDes() {
        return isYesDes;
    }

    public String getIsNoDes() {
        return isNoDes;
    }

    public int getHasTask() {
        return hasTask;
    }

    public String getWorksheetNo() {
        return worksheetNo;
    }

    public String getWorkType() {
        return workType;
    }

    public String getOptUserId() {
        return optUserId;
    }

    public String getOptUserName() {
        return optUserName;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setCreditScoreDes2(String creditScoreDes2) {
        this.creditScoreDes2 = creditScoreDes2;
    }

    public void setCarEvaluateDes(String carEvaluateDes) {
        this.carEvaluateDes = carEvaluateDes;
    }

    public void setIsYesDes(String isYesDes) {
        this.isYesDes = isYesDes;
    }

    public void setIsNoDes(String isNoDes) {
        this.isNoDes = isNoDes;
    }

    public void setHasTask(int hasTask) {
        this.hasTask = hasTask;
    }

    public void setWorksheetNo(String worksheetNo) {
        this.worksheetNo = worksheetNo;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
    }

    public void setOptUserName(String optUserName) {
        this.optUserName = optUserName;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }
}

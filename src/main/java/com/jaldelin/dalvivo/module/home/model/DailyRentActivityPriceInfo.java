/*
 * Holds one activity-price entry for a car on the store selection page, filled through setters and
 * read back through getters, with a public selection flag for UI state. Some getters turn a null
 * field into an empty string: activity id, introduction, cost amount, daily average price, end
 * time, rent day, show text and version condition id. The rest, such as car type id, company id,
 * start time, parking id and dailyAvgPriceNew, return null unchanged, so callers must null-check
 * those. The travel-card boolean and the nested RZTravelCardInfo are set separately, and the class
 * does not tie one to the other.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 选择门店page  activityPriceInfo 子项 bean
 */
public class DailyRentActivityPriceInfo extends BaseRespBean {
    
    private String carId;
    private String activityId;
    private String activityIntroduc;//活动简介
    private String carTypeId;// 车型Id
    private String companyId;
    /**
     * Money is kept as a String, and the getter gives "" instead of null. Code that parses it as a
     * number must handle the empty case.
     */
    private String costAmount;//总金额
    private String dailyAvgPrice;//日租车型均一价
    /**
     * Unlike dailyAvgPrice, this field's getter has no null-to-empty fallback.
     */
    private String dailyAvgPriceNew;
    private String endTime;
    /**
     * rentDay is a String, and an unset value reads as "" from the getter, so numeric parsing must
     * guard against it.
     */
    private String rentDay;//日租天数
    private String showDesc;
    private String startTime;
    private String takeParkingId;
    private String versionConditionId;
    private boolean isTravelCard;//是否是旅游卡
    private RZTravelCardInfo travelCardInfo;//旅游卡相关

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * This field is public and also reached through isSelected() and setSelected(). Java defaults
     * it to false, so a new entry starts unselected.
     */
    public boolean isSelected;

    public String getActivityId() {
        // Returning "" instead of null lets callers compare or concatenate without a null check,
        // but an absent id and an empty id look the same.
        return activityId == null ? "" : activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityIntroduc() {
        return activityIntroduc == null ? "" : activityIntroduc;
    }

    public void setActivityIntroduc(String activityIntroduc) {
        this.activityIntroduc = activityIntroduc;
    }

    public String getCarTypeId() {
        return carTypeId;
    }
    
    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCostAmount() {
        return costAmount == null ? "" : costAmount;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public String getDailyAvgPrice() {
        return dailyAvgPrice == null ? "" : dailyAvgPrice;
    }

    public void setDailyAvgPrice(String dailyAvgPrice) {
        this.dailyAvgPrice = dailyAvgPrice;
    }

    public String getDailyAvgPriceNew() {
        return dailyAvgPriceNew;
    }

    public void setDailyAvgPriceNew(String dailyAvgPriceNew) {
        this.dailyAvgPriceNew = dailyAvgPriceNew;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRentDay() {
        return rentDay == null ? "" : rentDay;
    }

    public void setRentDay(String rentDay) {
        this.rentDay = rentDay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getShowDesc() {
        return showDesc == null ? "" : showDesc;
    }

    public void setShowDesc(String showDesc) {
        this.showDesc = showDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTakeParkingId() {
        return takeParkingId;
    }

    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }

    public String getVersionConditionId() {
        return this.versionConditionId == null ? "" : this.versionConditionId;
    }

    public void setVersionConditionId(String versionConditionId) {
        this.versionConditionId = versionConditionId;
    }

    /**
     * A Java boolean defaults to false, so an entry that never had setTravelCard called counts as
     * not a travel card.
     */
    public boolean isTravelCard() {
        return this.isTravelCard;
    }

    public void setTravelCard(boolean isTravelCard) {
        this.isTravelCard = isTravelCard;
    }

    /**
     * This can be null, and isTravelCard() returning true does not guarantee that it has been set.
     */
    public RZTravelCardInfo getTravelCardInfo() {
        return this.travelCardInfo;
    }

    public void setTravelCardInfo(RZTravelCardInfo travelCardInfo) {
        this.travelCardInfo = travelCardInfo;
    }
}

/*
 * Describes one recommended build point: who applied and when, where the point is, its heat values
 * and the result of the application. It is Serializable together with its nested firendList of
 * RecommendFriendList items and its SuccessModel, both of which also implement Serializable. It
 * has no logic of its own; every value is set and read through plain accessors.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * Because this type is Java-serialized, every object it holds must be serializable too, including
 * the runtime List implementation stored in firendList.
 */
public class RecommendBuildPointBean extends BaseRespBean implements Serializable  {
    /**
     * 头像
     */
    private String appUserHeadImg;
    private String appUserName;
    /**
     * 申请时间
     */
    private long applyTime;
    /**
     * 申请时间
     */
    private String applyTimeStr;
    /**
     * 点位地址
     */
    private String centerPointAddress;
    /**
     * 点位名称
     */
    private String centerPointName;
    private String cityCode;

    /**
     * firendList is declared below its accessors, which Java allows; the getter hands back the
     * stored list itself, so changes a caller makes to that list show up in this bean.
     */
    public List<RecommendFriendList> getFirendList() {
        return firendList;
    }

    public void setFirendList(List<RecommendFriendList> firendList) {
        this.firendList = firendList;
    }

    /**
     * Starts as null, not an empty list, so an item without friends leaves callers with null to
     * check.
     */
    private List<RecommendFriendList> firendList ;
    private boolean fullFlag;
    private int gear;
    /**
     * 用户性别
     */
    private int gender;
    /**
     * 热力值
     */
    private int hotPowerValue;
    /**
     * 叠加热力值
     */
    private int hotPowerValueEveryTime;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lon;
    private String rangeId;
    /**
     * status true 申请成功\提交成功\再次领取 false 已领取
     */
    private boolean status;
   /**
    * Null until set, so reading parking data through it needs a null check first.
    */
   private SuccessModel successModel;
    private String tag;

    public String getAppUserHeadImg() {
        return appUserHeadImg;
    }

    public void setAppUserHeadImg(String appUserHeadImg) {
        this.appUserHeadImg = appUserHeadImg;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    /**
     * applyTime and applyTimeStr are stored separately and never derived from each other, so
     * setting one leaves the other unchanged.
     */
    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public String getCenterPointAddress() {
        return centerPointAddress;
    }

    public void setCenterPointAddress(String centerPointAddress) {
        this.centerPointAddress = centerPointAddress;
    }

    public String getCenterPointName() {
        return centerPointName;
    }

    public void setCenterPointName(String centerPointName) {
        this.centerPointName = centerPointName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isFullFlag() {
        return fullFlag;
    }

    public void setFullFlag(boolean fullFlag) {
        this.fullFlag = fullFlag;
    }

    public int getGear() {
        return gear;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHotPowerValue() {
        return hotPowerValue;
    }

    public void setHotPowerValue(int hotPowerValue) {
        this.hotPowerValue = hotPowerValue;
    }

    public int getHotPowerValueEveryTime() {
        return hotPowerValueEveryTime;
    }

    public void setHotPowerValueEveryTime(int hotPowerValueEveryTime) {
        this.hotPowerValueEveryTime = hotPowerValueEveryTime;
    }

    /**
     * Latitude and longitude default to 0.0 when absent, which is a real coordinate, so an unset
     * point cannot be told apart by value from one at 0,0.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    /**
     * Returns false both for an already-taken item and when the field was never set, since a
     * boolean defaults to false.
     */
    public boolean isStatus() {
        return status;
    }

    public SuccessModel getSuccessModel() {
        return successModel;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSuccessModel(SuccessModel successModel) {
        this.successModel = successModel;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

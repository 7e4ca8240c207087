/*
 * Carries the filter and sort values for a car list query: city, car type, rent and total amount
 * ranges, pick-up position and pick-up and return times.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

/**
 * Each String getter reads back null as an empty string, so callers never receive null from it.
 */
public class AtmCarListReqBean extends BaseRespBean implements Serializable{
    private String adminCityCode; //城市code (必填)
    private String carTypeName; //车型名称
    private int driverHome; //驾驶证是否是用户驻车城市的,0否，1是
    /**
     * An int that stays 0 until set, like driverHome.
     */
    private int freeDeposit;
    /**
     * Amounts are kept as text in yuan, not as numbers, so any range check is left to whoever
     * fills or reads them.
     */
    private String maxRentAmount; //租金(不含手续费等扣除费用)范围大值（元）
    private String maxTotalAmount; //总金额范围大值（元）
    private String minRentAmount; //租金(不含手续费等扣除费用）范围小值（元）
    private String minTotalAmount; //总金额范围小值（元）
    /**
     * The coordinates are doubles and default to 0.0 when never set, a value indistinguishable
     * from a real zero coordinate.
     */
    private double lanlaViaLat; //取车纬度
    private double lanlaViaLon; //取车经度
    /**
     * The pick-up and return times are plain strings; no format is checked here.
     */
    private String lanlaViaTime; //取车时间
    private String returnCarTime; //还车时间
    private String sortType; //排序类型

    public String getAdminCityCode() {
        return adminCityCode == null ? "" : adminCityCode;
    }

    public String getCarTypeName() {
        return carTypeName == null ? "" : carTypeName;
    }

    /**
     * Returns the raw int, so values other than 0 and 1 pass through unchanged.
     */
    public int getDriverHome() {
        return driverHome;
    }

    public int getFreeDeposit() {
        return freeDeposit;
    }

    public String getMaxRentAmount() {
        return maxRentAmount == null ? "" : maxRentAmount;
    }

    public String getMaxTotalAmount() {
        return maxTotalAmount == null ? "" : maxTotalAmount;
    }

    public String getMinRentAmount() {
        return minRentAmount == null ? "" : minRentAmount;
    }

    public String getMinTotalAmount() {
        return minTotalAmount == null ? "" : minTotalAmount;
    }

    public double getLanlaViaLat() {
        return lanlaViaLat;
    }

    public double getLanlaViaLon() {
        return lanlaViaLon;
    }

    public String getLanlaViaTime() {
        return lanlaViaTime == null ? "" : lanlaViaTime;
    }

    public String getReturnCarTime() {
        return returnCarTime == null ? "" : returnCarTime;
    }

    public String getSortType() {
        return sortType == null ? "" : sortType;
    }

    public void setAdminCityCode(String adminCityCode) {
        this.adminCityCode = adminCityCode;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setDriverHome(int driverHome) {
        this.driverHome = driverHome;
    }

    public void setFreeDeposit(int freeDeposit) {
        this.freeDeposit = freeDeposit;
    }

    public void setMaxRentAmount(String maxRentAmount) {
        this.maxRentAmount = maxRentAmount;
    }

    public void setMaxTotalAmount(String maxTotalAmount) {
        this.maxTotalAmount = maxTotalAmount;
    }

    public void setMinRentAmount(String minRentAmount) {
        this.minRentAmount = minRentAmount;
    }

    public void setMinTotalAmount(String minTotalAmount) {
        this.minTotalAmount = minTotalAmount;
    }

    public void setLanlaViaLat(double lanlaViaLat) {
        this.lanlaViaLat = lanlaViaLat;
    }

    public void setLanlaViaLon(double lanlaViaLon) {
        this.lanlaViaLon = lanlaViaLon;
    }

    public void setLanlaViaTime(String lanlaViaTime) {
        this.lanlaViaTime = lanlaViaTime;
    }

    public void setReturnCarTime(String returnCarTime) {
        this.returnCarTime = returnCarTime;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}

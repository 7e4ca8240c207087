/*
 * Wraps a RecordStatusBean together with summary figures: time to full charge, fee, loading time,
 * power and remaining mileage. All fields pass through plain accessors, with no derivation between
 * them.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RecordStatusModel extends BaseRespBean {
    private int chargeFullTime;
    /**
     * Held as a String, unlike RecordStatusBean's double money fields, so any arithmetic on it
     * needs parsing first.
     */
    private String chargingFee;
    private long loadingTime;
    /**
     * An int here, while the connector beans hold power as a double.
     */
    private int power;
    /**
     * Null until set, so callers must check it before reading its fields.
     */
    private RecordStatusBean recordStatus;
    private int remainMileage;

    public int getChargeFullTime() {
        return chargeFullTime;
    }

    public String getChargingFee() {
        return chargingFee;
    }

    public long getLoadingTime() {
        return loadingTime;
    }

    public int getPower() {
        return power;
    }

    public RecordStatusBean getRecordStatus() {
        return recordStatus;
    }

    public int getRemainMileage() {
        return remainMileage;
    }

    public void setChargeFullTime(int chargeFullTime) {
        this.chargeFullTime = chargeFullTime;
    }

    public void setChargingFee(String chargingFee) {
        this.chargingFee = chargingFee;
    }

    public void setLoadingTime(long loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setRecordStatus(RecordStatusBean recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setRemainMileage(int remainMileage) {
        this.remainMileage = remainMileage;
    }
}

/*
 * Parcelable fee record for one charging time span: electricity and service fees, start and end
 * times, a unit, and three totals. Each value is stored as given, with no calculation between fees
 * and totals, and the Parcel constructor reads the eight fields in the order writeToParcel writes
 * them.
 */
package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ChargingStationFeeBean extends BaseRespBean implements Parcelable {
    private double electricityFee;
    private double serviceFee;
    private String startTime;
    private String endTime;
    /**
     * total is a stored value; nothing here computes it from electricityFee and serviceFee.
     */
    private double total;
    private String unit;
    /**
     * discountTotalFee has no getter or setter here; in this class it is assigned only by the
     * Parcel constructor and passed on by writeToParcel.
     */
    private double discountTotalFee;
    /**
     * scribingTotal is another independent stored total, with no link to total or
     * discountTotalFee.
     */
    private double scribingTotal;

    public double getElectricityFee() {
        return electricityFee;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getScribingTotal() {
        return scribingTotal;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public String getStartTime() {
        return startTime;
    }

    public double getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public void setElectricityFee(double electricityFee) {
        this.electricityFee = electricityFee;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setScribingTotal(double scribingTotal) {
        this.scribingTotal = scribingTotal;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Leaves all doubles at 0.0 and all strings null.
     */
    public ChargingStationFeeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format; doubles and strings alternate, so a shift on one side
        // misreads types as well as values.
        dest.writeDouble(this.electricityFee);
        dest.writeDouble(this.serviceFee);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeDouble(this.total);
        dest.writeString(this.unit);
        dest.writeDouble(this.discountTotalFee);
        dest.writeDouble(this.scribingTotal);
    }

    /**
     * Mirrors the writer field for field, including discountTotalFee, so that value survives a
     * round trip even though it has no accessor.
     */
    public ChargingStationFeeBean(Parcel in) {
        this.electricityFee = in.readDouble();
        this.serviceFee = in.readDouble();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.total = in.readDouble();
        this.unit = in.readString();
        this.discountTotalFee = in.readDouble();
        this.scribingTotal = in.readDouble();
    }

    public static final Creator<ChargingStationFeeBean> CREATOR = new Creator<ChargingStationFeeBean>() {
        @Override
        public ChargingStationFeeBean createFromParcel(Parcel source) {
            return new ChargingStationFeeBean(source);
        }

        @Override
        public ChargingStationFeeBean[] newArray(int size) {
            return new ChargingStationFeeBean[size];
        }
    };
}

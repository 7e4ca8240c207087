/*
 * Parcelable fee entry for one time span, with electricity and service fees, start and end strings
 * and a current flag. The getters and setters store values unchanged, and writeToParcel and the
 * Parcel constructor handle the five fields in one shared order.
 */
package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ChargingStationFeeVosBean extends BaseRespBean implements Parcelable {
    private double electricityFee;
    private double serviceFee;
    private String startTime;
    private String endTime;
    /**
     * Stored as given; this class does not compare startTime or endTime with the clock to set it.
     */
    private boolean current;

    public double getElectricityFee() {
        return electricityFee;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setElectricityFee(double electricityFee) {
        this.electricityFee = electricityFee;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public ChargingStationFeeVosBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.electricityFee);
        dest.writeDouble(this.serviceFee);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // The flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.current ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the writer's order, so a field added on one side only breaks every read
     * after it.
     */
    public ChargingStationFeeVosBean(Parcel in) {
        this.electricityFee = in.readDouble();
        this.serviceFee = in.readDouble();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // Any nonzero byte reads as true; this read must stay last to match the writer.
        this.current = in.readByte() != 0;
    }

    /**
     * Framework hook that rebuilds entries through the Parcel constructor; newArray returns arrays
     * of the requested size filled with null.
     */
    public static final Creator<ChargingStationFeeVosBean> CREATOR = new Creator<ChargingStationFeeVosBean>() {
        @Override
        public ChargingStationFeeVosBean createFromParcel(Parcel source) {
            return new ChargingStationFeeVosBean(source);
        }

        @Override
        public ChargingStationFeeVosBean[] newArray(int size) {
            return new ChargingStationFeeVosBean[size];
        }
    };
}

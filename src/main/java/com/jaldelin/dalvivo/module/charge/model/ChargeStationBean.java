/*
 * Parcelable station record with operator and station ids, coordinates, a float distance and three
 * boolean flags, so a station can be passed between Android components. writeToParcel and the
 * Parcel constructor handle the same eight fields in the same order, and CREATOR connects that
 * constructor to the framework.
 */
package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ChargeStationBean extends BaseRespBean implements Parcelable {
    private String operatorId;
    private String stationId;
    private double stationLat;
    private double stationLng;
    private float distance;
    private boolean isGray;

    /**
     * isSelect and isPoi are plain flags with setters; nothing in this class derives them from the
     * other fields.
     */
    private boolean isSelect;
    private boolean isPoi;

    /**
     * Leaves every field at its Java default: null ids, 0.0 coordinates and distance, and all
     * flags false.
     */
    public ChargeStationBean() {
    }

    public float getDistance() {
        return distance;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }

    public boolean isGray() {
        return isGray;
    }

    public boolean isPoi() {
        return isPoi;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPoi(boolean poi) {
        isPoi = poi;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationLat(double stationLat) {
        this.stationLat = stationLat;
    }

    public void setStationLng(double stationLng) {
        this.stationLng = stationLng;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format: the Parcel constructor reads in the same order, and
        // moving one line on either side shifts every later value into the wrong field.
        dest.writeString(this.operatorId);
        dest.writeString(this.stationId);
        dest.writeDouble(this.stationLat);
        dest.writeDouble(this.stationLng);
        dest.writeFloat(this.distance);
        // writeByte stores each boolean as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isGray ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPoi ? (byte) 1 : (byte) 0);
    }

    public ChargeStationBean(Parcel in) {
        this.operatorId = in.readString();
        this.stationId = in.readString();
        this.stationLat = in.readDouble();
        this.stationLng = in.readDouble();
        this.distance = in.readFloat();
        // Any nonzero byte reads back as true, so a written 1 restores true.
        this.isGray = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.isPoi = in.readByte() != 0;
    }

    /**
     * Static field the Parcelable mechanism uses to rebuild instances; newArray returns an array
     * of the requested size whose slots are null.
     */
    public static final Creator<ChargeStationBean> CREATOR = new Creator<ChargeStationBean>() {
        @Override
        public ChargeStationBean createFromParcel(Parcel source) {
            return new ChargeStationBean(source);
        }

        @Override
        public ChargeStationBean[] newArray(int size) {
            return new ChargeStationBean[size];
        }
    };
}

/*
 * Holds the status of one connector: its station and connector ids plus three integer status
 * codes. It travels as a Parcelable on its own and also nested inside both connector info beans.
 * writeToParcel and the Parcel constructor walk the five fields in the same order.
 */
package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ConnectorStatusBean extends BaseRespBean implements Parcelable {
    private String stationId;//电站id
    /**
     * The three codes are ints with no range checks; their meanings are not defined in this class.
     */
    private int status;//充电设备状态
    private int lockStatus;//电子锁状态
    private int parkStatus;//是否空闲
    private String connectorId;//充电设备标识

    public String getConnectorId() {
        return connectorId;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public int getParkStatus() {
        return parkStatus;
    }

    public String getStationId() {
        return stationId;
    }

    public int getStatus() {
        return status;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setParkStatus(int parkStatus) {
        this.parkStatus = parkStatus;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is string, three ints, string; the constructor below must read it back the
        // same way.
        dest.writeString(this.stationId);
        dest.writeInt(this.status);
        dest.writeInt(this.lockStatus);
        dest.writeInt(this.parkStatus);
        dest.writeString(this.connectorId);
    }

    /**
     * Leaves the ids null and the codes zero until set.
     */
    public ConnectorStatusBean() {
    }

    public ConnectorStatusBean(Parcel in) {
        this.stationId = in.readString();
        this.status = in.readInt();
        this.lockStatus = in.readInt();
        this.parkStatus = in.readInt();
        this.connectorId = in.readString();
    }

    /**
     * The outer beans' readParcelable reaches this field through the class name stored in their
     * stream.
     */
    public static final Creator<ConnectorStatusBean> CREATOR = new Creator<ConnectorStatusBean>() {
        @Override
        public ConnectorStatusBean createFromParcel(Parcel source) {
            return new ConnectorStatusBean(source);
        }

        @Override
        public ConnectorStatusBean[] newArray(int size) {
            return new ConnectorStatusBean[size];
        }
    };
}

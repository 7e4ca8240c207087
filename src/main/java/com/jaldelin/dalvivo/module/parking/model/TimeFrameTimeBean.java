/*
 * Holds one selectable time window for a parking point, as id, start, end and parking id strings
 * plus a selection flag. It moves through Android Parcels, with writeToParcel and the Parcel
 * constructor sharing one field order.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class TimeFrameTimeBean extends BaseRespBean implements Parcelable {

    private  String id;
    private String startTime;
    private String endTime;
    private String parkingId;
    private  boolean isSelected;

    public TimeFrameTimeBean() {
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go first and the flag last, and the constructor reads in exactly this
        // order. Null strings pass through writeString and readString unchanged.
        dest.writeString(this.id);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.parkingId);
        // The boolean is stored as a byte, 1 for selected and 0 otherwise.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public TimeFrameTimeBean(Parcel in) {
        this.id = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.parkingId = in.readString();
        // Any nonzero byte reads back as selected.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android unparcels through this field by its exact name, CREATOR.
     */
    public static final Parcelable.Creator<TimeFrameTimeBean> CREATOR = new Parcelable.Creator<TimeFrameTimeBean>() {
        @Override
        public TimeFrameTimeBean createFromParcel(Parcel source) {
            return new TimeFrameTimeBean(source);
        }

        @Override
        public TimeFrameTimeBean[] newArray(int size) {
            return new TimeFrameTimeBean[size];
        }
    };
}

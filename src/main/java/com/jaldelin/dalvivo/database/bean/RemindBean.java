/*
 * Plain record of a parking id, a creation time, a phone number and a database id. It can travel
 * between Android components as a Parcelable, and RemindBeanDao maps the same four fields onto
 * table columns.
 */
package com.jaldelin.dalvivo.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindBean implements Parcelable {

    /**
     * Boxed so it can be null: RemindBeanDao treats a null id as not yet stored and fills it from
     * the new row id after insert.
     */
    public Long _id;
    public String parkingId;
    public long createTime;
    public String phoneNumber;

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getParkingId() {
        return this.parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and must be read back in the same order by the Parcel
        // constructor; writeValue is used so that a null id survives the round trip.
        dest.writeValue(this._id);
        dest.writeString(this.parkingId);
        dest.writeLong(this.createTime);
        dest.writeString(this.phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RemindBean(Parcel in) {
        // Reads back what writeValue stored, which may be null, so it is cast to Long rather than
        // read with readLong.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.parkingId = in.readString();
        this.createTime = in.readLong();
        this.phoneNumber = in.readString();
    }

    public RemindBean(Long _id, String parkingId, long createTime,
            String phoneNumber) {
        this._id = _id;
        this.parkingId = parkingId;
        this.createTime = createTime;
        this.phoneNumber = phoneNumber;
    }

    public RemindBean() {
    }

    public static final Creator<RemindBean> CREATOR = new Creator<RemindBean>() {
        @Override
        public RemindBean createFromParcel(Parcel source) {
            return new RemindBean(source);
        }

        @Override
        public RemindBean[] newArray(int size) {
            return new RemindBean[size];
        }
    };
}

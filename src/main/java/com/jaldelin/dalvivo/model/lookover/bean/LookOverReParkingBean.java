/*
 * Holds a car and parking-site record that is either built fluently through Builder or passed
 * between Android components as a Parcelable. build() hands the Builder to the private
 * constructor, which copies its values across. The Parcel constructor and writeToParcel mirror
 * each other field by field, so the read order must always match the write order. The fields stay
 * mutable after construction through the setters and the two public coordinate fields.
 */
package com.jaldelin.dalvivo.model.lookover.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LookOverReParkingBean implements Parcelable {
    private String carId;
    private String parkingId;
    private String parkingName;
    private String parkingAddress;
    private boolean isShow;
    /**
     * Boxed rather than primitive so a coordinate can be absent; a null survives the parcel round
     * trip because writeValue and readValue carry a null marker.
     */
    public Double parkingLon;
    public Double parkingLat;

    /**
     * Copies every Builder value; any field the Builder never set keeps its Java default, which is
     * a null string, false, or a null coordinate.
     */
    private LookOverReParkingBean(Builder mBuilder) {
        this.setCarId(mBuilder.carId);
        this.setParkingId(mBuilder.parkingId);
        this.setParkingName(mBuilder.parkingName);
        this.setParkingAddress(mBuilder.parkingAddress);
        this.setShow(mBuilder.isShow);
        this.parkingLon = mBuilder.parkingLon;
        this.parkingLat = mBuilder.parkingLat;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public static Creator<LookOverReParkingBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carId);
        dest.writeString(this.parkingId);
        dest.writeString(this.parkingName);
        dest.writeString(this.parkingAddress);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        // Latitude is written before longitude, the reverse of the field declaration order. The
        // Parcel constructor reads them in this same order, so changing the order on only one side
        // would swap the two coordinates.
        dest.writeValue(this.parkingLat);
        dest.writeValue(this.parkingLon);
    }

    public LookOverReParkingBean() {
    }

    protected LookOverReParkingBean(Parcel in) {
        this.carId = in.readString();
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.parkingAddress = in.readString();
        this.isShow = in.readByte() != 0;
        this.parkingLat = (Double) in.readValue(Double.class.getClassLoader());
        this.parkingLon = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to recreate instances; createFromParcel delegates
     * to the protected Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<LookOverReParkingBean> CREATOR = new Creator<LookOverReParkingBean>() {
        @Override
        public LookOverReParkingBean createFromParcel(Parcel source) {
            return new LookOverReParkingBean(source);
        }

        @Override
        public LookOverReParkingBean[] newArray(int size) {
            return new LookOverReParkingBean[size];
        }
    };

    /**
     * Each setter stores one value and returns the same Builder, so calls chain in any order and a
     * value set twice keeps the last one. build() can be called repeatedly, and each call makes a
     * new bean from the current values.
     */
    public static final class Builder {
        private String carId;
        private String parkingId;
        private String parkingName;
        private String parkingAddress;
        private boolean isShow;
        private Double parkingLon;
        private Double parkingLat;

        public Builder() {
        }

        public Builder carId(String val) {
            carId = val;
            return this;
        }

        public Builder parkingId(String val) {
            parkingId = val;
            return this;
        }

        public Builder parkingName(String val) {
            parkingName = val;
            return this;
        }

        public Builder parkingAddress(String val) {
            parkingAddress = val;
            return this;
        }

        public Builder isShow(boolean val) {
            isShow = val;
            return this;
        }

        public Builder parkingLon(Double val) {
            parkingLon = val;
            return this;
        }

        public LookOverReParkingBean build() {
            return new LookOverReParkingBean(this);
        }

        public Builder parkingLat(Double val) {
            parkingLat = val;
            return this;
        }
    }
}

/*
 * Parcelable holder of a car id, a parking point's id, name and address, its coordinates and a
 * show flag. Instances come from the LookOverReParkingBuilder, whose build call goes through a
 * private constructor that copies each builder field, or from a Parcel via CREATOR. The
 * coordinates are public boxed Doubles with no setters, so they are assigned directly or filled in
 * through those two paths.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LookOverReParkingBean implements Parcelable {

    private String carId;
    private String parkingId;
    private String parkingName;
    private String parkingAddress;
    /**
     * isShow defaults to false and is parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean isShow;

    /**
     * The boxed Doubles may be null; the parcel path uses writeValue and readValue, so a null
     * survives the round trip.
     */
    public Double parkingLon;
    public Double parkingLat;

    public LookOverReParkingBean() {
    }

    public String getCarId() {
        return carId;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Creator<LookOverReParkingBean> getCREATOR() {
        return CREATOR;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setShow(boolean show) {
        isShow = show;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carId);
        dest.writeString(this.parkingId);
        dest.writeString(this.parkingName);
        dest.writeString(this.parkingAddress);
        // On the read side, any nonzero byte is taken as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        // Latitude is written before longitude, the reverse of the field declarations; the Parcel
        // constructor also reads latitude first, and both sides must keep this order.
        dest.writeValue(this.parkingLat);
        dest.writeValue(this.parkingLon);
    }

    public LookOverReParkingBean(Parcel in) {
        this.carId = in.readString();
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.parkingAddress = in.readString();
        this.isShow = in.readByte() != 0;
        this.parkingLat = (Double) in.readValue(Double.class.getClassLoader());
        this.parkingLon = (Double) in.readValue(Double.class.getClassLoader());
    }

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
     * Fluent builder in which every with method stores one value and returns this, so calls chain;
     * any field never set stays null, or false for the show flag, in the built bean.
     */
    public static final class LookOverReParkingBuilder {
        private String carId;
        private String parkingId;
        private String parkingName;
        private String parkingAddress;
        private boolean isShow;

        private Double parkingLon;
        private Double parkingLat;

        /**
         * 构造函数
         */
        public LookOverReParkingBuilder() {
        }


        public LookOverReParkingBean.LookOverReParkingBuilder withParkingLat(Double val) {
            parkingLat = val;
            return this;
        }

        public LookOverReParkingBean.LookOverReParkingBuilder withParkingLon(Double val) {
            parkingLon = val;
            return this;
        }

        public LookOverReParkingBean.LookOverReParkingBuilder withCarId(String val) {
            carId = val;
            return this;
        }

        public LookOverReParkingBean.LookOverReParkingBuilder withParkingId(String val) {
            parkingId = val;
            return this;
        }

        public LookOverReParkingBean.LookOverReParkingBuilder withParkingName(String val) {
            parkingName = val;
            return this;
        }

        public LookOverReParkingBean.LookOverReParkingBuilder withParkingAddress(String val) {
            parkingAddress = val;
            return this;
        }

        public LookOverReParkingBean.LookOverReParkingBuilder withShow(boolean val) {
            isShow = val;
            return this;
        }

        /**
         * Each build call creates a new bean from the builder's current values, so one builder can
         * produce several beans.
         */
        public LookOverReParkingBean build() {
            return new LookOverReParkingBean(this);
        }
    }

    /**
     * Reached only from build; it routes the string fields and the flag through the setters and
     * assigns the coordinates directly.
     */
    private LookOverReParkingBean(LookOverReParkingBean.LookOverReParkingBuilder builder) {
        setCarId(builder.carId);
        setParkingId(builder.parkingId);
        setParkingName(builder.parkingName);
        setParkingAddress(builder.parkingAddress);
        setShow(builder.isShow);
        parkingLon = builder.parkingLon;
        parkingLat = builder.parkingLat;
    }
}

/*
 * Parcelable response bean carrying one parking point's identity, address, counts, service amount
 * and return time window as strings and boxed integers. writeToParcel and the Parcel constructor
 * mirror each other field by field, and CREATOR hands parcels to that constructor.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ConfirmReturnParkingBean extends BaseRespBean implements Parcelable {

    public String parkingId;
    public String parkingName;
    public String parkingAddress;
    /**
     * The numeric fields are boxed Integers, so each may be null when a value is absent, and
     * callers that unbox them must check first.
     */
    public Integer parkingKind;

    public Integer freePlaceCount;
    /**
     * The service amount and both return times stay as strings; nothing here parses or validates
     * them.
     */
    public String parkingServiceAmount;
    public Integer carCount;
    public String returnStartTime;
    public String returnEndTime;

    public Integer getCarCount() {
        return carCount;
    }

    public Integer getFreePlaceCount() {
        return freePlaceCount;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public String getParkingId() {
        return parkingId;
    }

    public Integer getParkingKind() {
        return parkingKind;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getParkingServiceAmount() {
        return parkingServiceAmount;
    }

    public String getReturnEndTime() {
        return returnEndTime;
    }

    public String getReturnStartTime() {
        return returnStartTime;
    }

    public void setCarCount(Integer carCount) {
        this.carCount = carCount;
    }

    public void setFreePlaceCount(Integer freePlaceCount) {
        this.freePlaceCount = freePlaceCount;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingKind(Integer parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setParkingServiceAmount(String parkingServiceAmount) {
        this.parkingServiceAmount = parkingServiceAmount;
    }

    public void setReturnEndTime(String returnEndTime) {
        this.returnEndTime = returnEndTime;
    }

    public void setReturnStartTime(String returnStartTime) {
        this.returnStartTime = returnStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout; the Parcel constructor reads the same
        // nine fields in the same sequence, and any reordering or added field must be applied to
        // both.
        dest.writeString(this.parkingId);
        dest.writeString(this.parkingName);
        dest.writeString(this.parkingAddress);
        // Integers go through writeValue, which tags the value and allows null; writeInt would
        // need unboxing and would fail on null.
        dest.writeValue(this.parkingKind);
        dest.writeValue(this.freePlaceCount);
        dest.writeString(this.parkingServiceAmount);
        dest.writeValue(this.carCount);
        dest.writeString(this.returnStartTime);
        dest.writeString(this.returnEndTime);
    }

    /**
     * The empty constructor leaves every field null until the setters fill them.
     */
    public ConfirmReturnParkingBean() {
    }

    public ConfirmReturnParkingBean(Parcel in) {
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.parkingAddress = in.readString();
        // readValue returns Object, so each Integer is cast back, and a null written earlier comes
        // back as null.
        this.parkingKind = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freePlaceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parkingServiceAmount = in.readString();
        this.carCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.returnStartTime = in.readString();
        this.returnEndTime = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and typed arrays when it reads the
     * bean back from a Parcel.
     */
    public static final Parcelable.Creator<ConfirmReturnParkingBean> CREATOR = new Parcelable.Creator<ConfirmReturnParkingBean>() {
        @Override
        public ConfirmReturnParkingBean createFromParcel(Parcel source) {
            return new ConfirmReturnParkingBean(source);
        }

        @Override
        public ConfirmReturnParkingBean[] newArray(int size) {
            return new ConfirmReturnParkingBean[size];
        }
    };
}

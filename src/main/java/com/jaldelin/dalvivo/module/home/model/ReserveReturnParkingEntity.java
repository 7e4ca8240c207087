/*
 * Holds one return parking point for a monthly-card reservation, with its id, city code,
 * coordinates, kind and name, and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the six fields in one shared order. The CREATOR
 * field is what the platform calls to rebuild an instance from a Parcel.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @Description 月卡预定还车网点
 */
public class ReserveReturnParkingEntity extends BaseRespBean implements Parcelable {

    /**
     * 网点id
     */
    private String returnParkingId;
    /**
     * 城市code
     */
    private String cityCode;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 1-车站以 取还网点为主，2-停车场取还和停车为主，这里不需要选停车场，
     * 所以值是1，需要选择停车场，就是2
     */
    private int parkingKind;
    /**
     * 名称
     */
    private String parkingName;

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Both coordinates are plain doubles with no range check, and they read 0.0 until a setter or
     * the Parcel constructor fills them.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns the raw int as received. Per the field note, 1 means no parking lot must be chosen
     * and 2 means one must, but nothing here checks the value, so the default 0 or any other
     * number passes through unchanged.
     */
    public int getParkingKind() {
        return parkingKind;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    /**
     * Returns 0 because none of the parceled fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, city code, longitude, latitude, kind, name, and the Parcel
        // constructor reads in that same order. Reordering or adding a field in only one place
        // shifts every later read onto the wrong bytes. A null string is written as null and read
        // back as null.
        dest.writeString(this.returnParkingId);
        dest.writeString(this.cityCode);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.parkingKind);
        dest.writeString(this.parkingName);
    }

    /**
     * Empty instance for filling through the setters: strings start null and numbers start at 0.
     */
    public ReserveReturnParkingEntity() {
    }

    public ReserveReturnParkingEntity(Parcel in) {
        this.returnParkingId = in.readString();
        this.cityCode = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.parkingKind = in.readInt();
        this.parkingName = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<ReserveReturnParkingEntity> CREATOR = new Creator<ReserveReturnParkingEntity>() {
        @Override
        public ReserveReturnParkingEntity createFromParcel(Parcel source) {
            return new ReserveReturnParkingEntity(source);
        }

        @Override
        public ReserveReturnParkingEntity[] newArray(int size) {
            return new ReserveReturnParkingEntity[size];
        }
    };
}

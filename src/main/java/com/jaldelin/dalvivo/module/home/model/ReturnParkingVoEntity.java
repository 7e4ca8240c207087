/*
 * Carries a parking point id with its longitude and latitude, and parcels them so the object can
 * travel in an Intent or Bundle. The Parcel constructor reads the three fields in exactly the
 * order writeToParcel writes them: the string first, then the two doubles. CREATOR delegates to
 * that constructor.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ReturnParkingVoEntity extends BaseRespBean implements Parcelable {

    /**
     * 网点Id
     */
    private String parkingID;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 纬度
     */
    private double latitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getParkingID() {
        return parkingID;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setParkingID(String parkingID) {
        this.parkingID = parkingID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude is written before latitude, the reverse of the getter order above. The
        // constructor below must keep this longitude-then-latitude order, or the two coordinates
        // would swap without any error.
        dest.writeString(this.parkingID);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }

    /**
     * Empty instance: parkingID is null and both coordinates are 0.0 until set.
     */
    public ReturnParkingVoEntity() {
    }

    public ReturnParkingVoEntity(Parcel in) {
        this.parkingID = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
    }

    public static final Parcelable.Creator<ReturnParkingVoEntity> CREATOR = new Parcelable.Creator<ReturnParkingVoEntity>() {
        @Override
        public ReturnParkingVoEntity createFromParcel(Parcel source) {
            return new ReturnParkingVoEntity(source);
        }

        @Override
        public ReturnParkingVoEntity[] newArray(int size) {
            return new ReturnParkingVoEntity[size];
        }
    };
}

/*
 * Carries a map list item (id, name, car count, zoom level, longitude and latitude) and can be
 * passed as a Parcelable or serialized. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR exposes that constructor to Android.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ParkingMapListEntity implements Parcelable, Serializable {

    public String entityId;
    public String entityName;
    public String carCount;
    /**
     * These primitive fields default to 0 and are parcelled with fixed-width
     * writeFloat/writeDouble, so they can never be null.
     */
    public float zoom;
    public double lon;
    public double lat;

    public ParkingMapListEntity() {
    }

    /**
     * The read order must mirror writeToParcel: the three strings first, then the float, then the
     * two doubles.
     */
    protected ParkingMapListEntity(Parcel in) {
        this.entityId = in.readString();
        this.entityName = in.readString();
        this.carCount = in.readString();
        this.zoom = in.readFloat();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.entityId);
        dest.writeString(this.entityName);
        dest.writeString(this.carCount);
        dest.writeFloat(this.zoom);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
    }

    public static final Creator<ParkingMapListEntity> CREATOR = new Creator<ParkingMapListEntity>() {
        @Override
        public ParkingMapListEntity createFromParcel(Parcel source) {
            return new ParkingMapListEntity(source);
        }

        @Override
        public ParkingMapListEntity[] newArray(int size) {
            return new ParkingMapListEntity[size];
        }
    };
}

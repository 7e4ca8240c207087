/*
 * Holds one point shown on the parking map: an id, a name, a car count kept as text, a zoom level
 * and coordinates. It is Parcelable and does not extend BaseRespBean. writeToParcel and the Parcel
 * constructor move the six fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件描述： 经伟详情
 */

public class ParkingMapListEntity implements Parcelable {
    public String entityId;
    public String entityName;
    /**
     * Stored as text, not an int, so it is parcelled with writeString and any arithmetic needs
     * parsing first.
     */
    public String carCount;
    public float zoom;
    public double lon;
    public double lat;

    public ParkingMapListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is entityId, entityName, carCount, zoom, lon, lat, and the constructor
        // reads in that same order; lon comes before lat here, so swapping only one side would
        // exchange the coordinates.
        dest.writeString(this.entityId);
        dest.writeString(this.entityName);
        dest.writeString(this.carCount);
        dest.writeFloat(this.zoom);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
    }

    public ParkingMapListEntity(Parcel in) {
        this.entityId = in.readString();
        this.entityName = in.readString();
        this.carCount = in.readString();
        this.zoom = in.readFloat();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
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

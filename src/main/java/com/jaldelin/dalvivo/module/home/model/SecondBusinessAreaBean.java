/*
 * Describes a second-level business area of a city by its name and a point given as lon and lat,
 * and parcels these three values. It has no logic beyond accessors and the Parcelable methods.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 城市二级业务区域对象
 */
public class SecondBusinessAreaBean implements Parcelable {

    /**
     * businessAreaName : 西城区|海淀区|东城区|朝阳区 ...
     * lon : 116.346019
     * lat : 39.940160
     */

    private String businessAreaName;
    private double lon;
    private double lat;

    /**
     * In the sample, several names are joined with '|'. This getter returns the string whole, and
     * nothing here splits it.
     */
    public String getBusinessAreaName() {
        return businessAreaName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setBusinessAreaName(String businessAreaName) {
        this.businessAreaName = businessAreaName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, lon, lat, and the Parcel constructor reads in the same order. A new
        // field must go at the same position in both methods.
        dest.writeString(this.businessAreaName);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
    }

    public SecondBusinessAreaBean() {
    }

    public SecondBusinessAreaBean(Parcel in) {
        this.businessAreaName = in.readString();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
    }

    public static final Parcelable.Creator<SecondBusinessAreaBean> CREATOR = new Parcelable.Creator<SecondBusinessAreaBean>() {
        @Override
        public SecondBusinessAreaBean createFromParcel(Parcel source) {
            return new SecondBusinessAreaBean(source);
        }

        @Override
        public SecondBusinessAreaBean[] newArray(int size) {
            return new SecondBusinessAreaBean[size];
        }
    };

    /**
     * Returns 0 because no parceled field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one fence drawn on a map marker: a shape code, a center point, a radius kept as text and a
 * list of BarrierBean vertices. Instances can be passed between Android components as a Parcel.
 * writeToParcel and the Parcel constructor move the five fields in one fixed order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.BarrierBean;

import java.util.List;

/**
 * marker上的围栏
 */
public class MarkerFenceEntity extends BaseRespBean implements Parcelable{
    /**
     * latitude : 22.32
     * shapeType : 4
     * radius : 100
     * longitude : 44.21
     * verticesList : []
     */

    public String shapeType;//1:圆，4：自定义
    public double latitude;
    /**
     * Kept as text, for example "100", so it goes through the parcel with writeString and any
     * numeric use has to parse it first.
     */
    public String radius;
    public double longitude;
    /**
     * Read back through BarrierBean.CREATOR, so BarrierBean has to stay Parcelable; a null list is
     * written as a null marker and comes back as null, not as an empty list.
     */
    public List<BarrierBean> verticesList;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getRadius() {
        return radius;
    }

    public String getShapeType() {
        return shapeType;
    }

    public List<BarrierBean> getVerticesList() {
        return verticesList;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public void setVerticesList(List<BarrierBean> verticesList) {
        this.verticesList = verticesList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is shapeType, latitude, radius, longitude, vertices, and the
        // constructor reads the same sequence; swapping two lines on one side only would read a
        // double where a string was written.
        dest.writeString(this.shapeType);
        dest.writeDouble(this.latitude);
        dest.writeString(this.radius);
        dest.writeDouble(this.longitude);
        dest.writeTypedList(this.verticesList);
    }

    public MarkerFenceEntity() {
    }

    public MarkerFenceEntity(Parcel in) {
        this.shapeType = in.readString();
        this.latitude = in.readDouble();
        this.radius = in.readString();
        this.longitude = in.readDouble();
        // createTypedArrayList gives back a new ArrayList, so the list on the receiving side is
        // not the sender's instance.
        this.verticesList = in.createTypedArrayList(BarrierBean.CREATOR);
    }

    public static final Creator<MarkerFenceEntity> CREATOR = new Creator<MarkerFenceEntity>() {
        @Override
        public MarkerFenceEntity createFromParcel(Parcel source) {
            return new MarkerFenceEntity(source);
        }

        @Override
        public MarkerFenceEntity[] newArray(int size) {
            return new MarkerFenceEntity[size];
        }
    };
}

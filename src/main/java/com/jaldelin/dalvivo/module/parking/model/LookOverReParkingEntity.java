/*
 * Parcelable response entity holding entrance, car and parking point coordinates, distance values,
 * a radius, a fence URL string and a list of BarrierBean items. Apart from the parcel methods, it
 * is plain fields with getters and setters. writeToParcel and the Parcel constructor walk the
 * twelve fields in one fixed order that differs from the declaration order, so the two lists must
 * be edited together.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.BarrierBean;

import java.util.List;

public class LookOverReParkingEntity extends BaseRespBean implements Parcelable {

    public Double entranceLongitude;
    public Double entranceLatitude;
    /**
     * distance and radius arrive as strings and are never converted here; distanceType is a boxed
     * Integer that may be null.
     */
    public String distance;
    public Integer distanceType;
    /**
     * The barrier list may be null; writeTypedList writes a -1 length marker for null and
     * createTypedArrayList returns null for it, so an absent list stays absent after parcelling.
     */
    public List<BarrierBean> barrier;
    public String radius;
    public Double carLon;//车辆坐标
    public Double carLat;//车辆坐标

    public String electronicFenceUrl;


    public Double parkingLongitude;//停车点坐标
    public Double parkingLatitude;//停车点坐标
    public String distanceDesc;

    public List<BarrierBean> getBarrier() {
        return barrier;
    }

    public Double getCarLat() {
        return carLat;
    }

    public Double getCarLon() {
        return carLon;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public Integer getDistanceType() {
        return distanceType;
    }

    public String getElectronicFenceUrl() {
        return electronicFenceUrl;
    }

    public Double getEntranceLatitude() {
        return entranceLatitude;
    }

    public Double getEntranceLongitude() {
        return entranceLongitude;
    }

    //停车点坐标
    public Double getParkingLatitude() {
        return parkingLatitude;
    }

    public Double getParkingLongitude() {
        return parkingLongitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setBarrier(List<BarrierBean> barrier) {
        this.barrier = barrier;
    }

    public void setCarLat(Double carLat) {
        this.carLat = carLat;
    }

    public void setCarLon(Double carLon) {
        this.carLon = carLon;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public void setDistanceType(Integer distanceType) {
        this.distanceType = distanceType;
    }

    public void setElectronicFenceUrl(String electronicFenceUrl) {
        this.electronicFenceUrl = electronicFenceUrl;
    }

    public void setEntranceLatitude(Double entranceLatitude) {
        this.entranceLatitude = entranceLatitude;
    }

    public void setEntranceLongitude(Double entranceLongitude) {
        this.entranceLongitude = entranceLongitude;
    }

    public void setParkingLatitude(Double parkingLatitude) {
        this.parkingLatitude = parkingLatitude;
    }

    public void setParkingLongitude(Double parkingLongitude) {
        this.parkingLongitude = parkingLongitude;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every boxed coordinate and distanceType goes through writeValue, so a null survives,
        // whereas writeDouble would throw when unboxing a null.
        dest.writeValue(this.entranceLongitude);
        dest.writeValue(this.entranceLatitude);
        // Each BarrierBean is flattened by its own writeToParcel, so that layout must match the
        // BarrierBean.CREATOR used on the read side.
        dest.writeTypedList(this.barrier);
        dest.writeString(this.distance);
        dest.writeString(this.distanceDesc);
        dest.writeString(this.electronicFenceUrl);
        dest.writeValue(this.carLon);
        dest.writeValue(this.carLat);
        dest.writeValue(this.distanceType);
        dest.writeString(this.radius);
        dest.writeValue(this.parkingLongitude);
        dest.writeValue(this.parkingLatitude);
    }

    /**
     * The empty constructor leaves every field null until it is set through the setters or the
     * public fields.
     */
    public LookOverReParkingEntity() {
    }

    public LookOverReParkingEntity(Parcel in) {
        this.entranceLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.entranceLatitude = (Double) in.readValue(Double.class.getClassLoader());
        // The list is rebuilt with BarrierBean.CREATOR into a new ArrayList, so the reader gets a
        // fresh list rather than the sender's instance.
        this.barrier = in.createTypedArrayList(BarrierBean.CREATOR);
        this.distance = in.readString();
        this.distanceDesc = in.readString();
        this.electronicFenceUrl = in.readString();
        this.carLon = (Double) in.readValue(Double.class.getClassLoader());
        this.carLat = (Double) in.readValue(Double.class.getClassLoader());
        // distanceType is read after the car coordinates and before radius, matching the write
        // sequence exactly; a mismatch here would shift every later field.
        this.distanceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.radius = in.readString();
        this.parkingLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.parkingLatitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<LookOverReParkingEntity> CREATOR = new Creator<LookOverReParkingEntity>() {
        @Override
        public LookOverReParkingEntity createFromParcel(Parcel source) {
            return new LookOverReParkingEntity(source);
        }

        @Override
        public LookOverReParkingEntity[] newArray(int size) {
            return new LookOverReParkingEntity[size];
        }
    };
}

/*
 * Holds pick-up and return choices: the two cities, the pick-up coordinates, the two times as
 * strings and the two chosen parking lots. It is Parcelable so the whole selection can move
 * between Android components, and writeToParcel and the Parcel constructor must keep the same
 * order of eight values. The cities and lots are nested with writeParcelable, so each lot goes
 * through NewParkingListBean's own parcel format and loses the fields that format leaves out.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaldelin.dalvivo.module.home.model.CityEntity;

public class PreChoseBean implements Parcelable {

    /**
     * 取车的城市
     */
    private CityEntity getCarCity;
    /**
     * 还车的城市
     */
    private CityEntity returnCarCity;
    /**
     * 取车的纬度
     */
    public double lat;
    /**
     * 取车的经度
     */
    public double lon;
    /**
     * Times are kept as plain strings with no format checked here; their getters turn null into an
     * empty string.
     */
    private String getCarTime;
    private String returnCarTime;
    /**
     * Stores the beans passed in; once this object is parcelled, a lot comes back without its
     * Marker or any other field that NewParkingListBean does not parcel.
     */
    private NewParkingListBean getCarParking;
    private NewParkingListBean returnCarParking;


    /**
     * Starts with null cities, times and lots, and with lat and lon at 0.0.
     */
    public PreChoseBean() {
    }

    public CityEntity getGetCarCity() {
        return getCarCity;
    }

    public void setGetCarCity(CityEntity getCarCity) {
        this.getCarCity = getCarCity;
    }

    public String getGetCarTime() {
        return getCarTime == null ? "" : getCarTime;
    }

    public void setGetCarTime(String getCarTime) {
        this.getCarTime = getCarTime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public CityEntity getReturnCarCity() {
        return returnCarCity;
    }

    public void setReturnCarCity(CityEntity returnCarCity) {
        this.returnCarCity = returnCarCity;
    }

    public NewParkingListBean getGetCarParking() {
        return getCarParking;
    }

    public void setGetCarParking(NewParkingListBean getCarParking) {
        this.getCarParking = getCarParking;
    }

    public NewParkingListBean getReturnCarParking() {
        return returnCarParking;
    }

    public void setReturnCarParking(NewParkingListBean returnCarParking) {
        this.returnCarParking = returnCarParking;
    }

    public String getReturnCarTime() {
        return returnCarTime == null ? "" : returnCarTime;
    }

    public void setReturnCarTime(String returnCarTime) {
        this.returnCarTime = returnCarTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null object safely, so an unset city or lot comes back as
        // null.
        dest.writeParcelable(this.getCarCity, flags);
        dest.writeParcelable(this.returnCarCity, flags);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.getCarTime);
        dest.writeString(this.returnCarTime);
        dest.writeParcelable(this.getCarParking, flags);
        dest.writeParcelable(this.returnCarParking, flags);
    }

    public PreChoseBean(Parcel in) {
        // Class loaders come from the expected classes so readParcelable can find their CREATOR
        // fields; the read order mirrors writeToParcel value for value.
        this.getCarCity = in.readParcelable(CityEntity.class.getClassLoader());
        this.returnCarCity = in.readParcelable(CityEntity.class.getClassLoader());
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.getCarTime = in.readString();
        this.returnCarTime = in.readString();
        this.getCarParking = in.readParcelable(NewParkingListBean.class.getClassLoader());
        this.returnCarParking = in.readParcelable(NewParkingListBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreChoseBean> CREATOR = new Creator<PreChoseBean>() {
        @Override
        public PreChoseBean createFromParcel(Parcel source) {
            return new PreChoseBean(source);
        }

        @Override
        public PreChoseBean[] newArray(int size) {
            return new PreChoseBean[size];
        }
    };
}

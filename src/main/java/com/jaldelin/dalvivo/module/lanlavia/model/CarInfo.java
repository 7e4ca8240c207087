/*
 * Car details that serve both as a response bean and as an Android Parcelable, so an instance can
 * be passed through a Bundle or Intent. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. CREATOR is how the platform rebuilds instances from a parcel.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CarInfo extends BaseRespBean implements Parcelable {
    public String carId;
    public int energy;
    public int battery;
    public String remainMileage;
    public String blemac;
    public String carTypeName;
    public String color;
    public String plateNum;
    public String carImg;
    public String imageUrlSlope;
    public double lon;
    public double lat;



    /**
     * The getters for this field and serviceUUID turn null into an empty string, so callers never
     * receive null from them.
     */
    private String characterUUID;

    private String serviceUUID;

    /**
     * No-arg constructor for plain creation, alongside the Parcel constructor that CREATOR uses.
     */
    public CarInfo() {
    }

    public String getCharacterUUID() {
        return characterUUID == null ? "" : characterUUID;
    }

    public String getServiceUUID() {
        return serviceUUID == null ? "" : serviceUUID;
    }

    public void setCharacterUUID(String characterUUID) {
        this.characterUUID = characterUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve public fields in declaration order. The two UUID fields are not written,
     * so a copy rebuilt from a parcel returns empty strings from their getters.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carId);
        dest.writeInt(this.energy);
        dest.writeInt(this.battery);
        dest.writeString(this.remainMileage);
        dest.writeString(this.blemac);
        dest.writeString(this.carTypeName);
        dest.writeString(this.color);
        dest.writeString(this.plateNum);
        dest.writeString(this.carImg);
        dest.writeString(this.imageUrlSlope);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both methods; otherwise every later value shifts into the wrong field.
     */
    public CarInfo(Parcel in) {
        this.carId = in.readString();
        this.energy = in.readInt();
        this.battery = in.readInt();
        this.remainMileage = in.readString();
        this.blemac = in.readString();
        this.carTypeName = in.readString();
        this.color = in.readString();
        this.plateNum = in.readString();
        this.carImg = in.readString();
        this.imageUrlSlope = in.readString();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
    }



    /**
     * Required static CREATOR; newArray only allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<CarInfo> CREATOR = new Parcelable.Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel source) {
            return new CarInfo(source);
        }

        @Override
        public CarInfo[] newArray(int size) {
            return new CarInfo[size];
        }
    };
}

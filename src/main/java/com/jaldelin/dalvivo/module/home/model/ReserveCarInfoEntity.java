/*
 * Holds one car's details with a getter and setter per field and makes it Parcelable.
 * writeToParcel writes thirteen fields in declaration order: seven strings, two ints, a string, an
 * int and two strings. The Parcel constructor reads them back with the same types in the same
 * order, and CREATOR connects that constructor to Android's unmarshalling. Mileage is carried
 * twice, as the String remainMileage and the int appRemainMileage, and the two are set
 * independently.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * The car of a car card: ids, plate, brand and series, seats, colour, energy type (2 oil), battery and
 * remaining mileage, and its pictures.
 */
public class ReserveCarInfoEntity extends BaseRespBean implements Parcelable {
    private String carId;
    private String cartypeId;
    private String plateNum;
    private String brand;
    private String series;
    private String seat;
    private String color;
    /**
     * energy and battery default to 0 when absent, which looks the same as a real 0.
     */
    private int energy;
    private int battery;
    private String remainMileage;
    /**
     * Not derived from remainMileage; setting one leaves the other unchanged.
     */
    private int appRemainMileage;
    private String carImg;
    private String imageUrlSlope;

    /**
     * Leaves strings null and ints 0 until the setters fill it in.
     */
    public ReserveCarInfoEntity() {
    }

    /**
     * The reads must mirror writeToParcel type for type. For example, reading energy with
     * readString would consume its int slot and shift battery, remainMileage and every later
     * field.
     */
    protected ReserveCarInfoEntity(Parcel in) {
        carId = in.readString();
        cartypeId = in.readString();
        plateNum = in.readString();
        brand = in.readString();
        series = in.readString();
        seat = in.readString();
        color = in.readString();
        energy = in.readInt();
        battery = in.readInt();
        remainMileage = in.readString();
        appRemainMileage = in.readInt();
        carImg = in.readString();
        imageUrlSlope = in.readString();
    }

    /**
     * newArray only allocates the array; its slots stay null until filled by createFromParcel.
     */
    public static final Creator<ReserveCarInfoEntity> CREATOR = new Creator<ReserveCarInfoEntity>() {
        @Override
        public ReserveCarInfoEntity createFromParcel(Parcel in) {
            return new ReserveCarInfoEntity(in);
        }

        @Override
        public ReserveCarInfoEntity[] newArray(int size) {
            return new ReserveCarInfoEntity[size];
        }
    };

    public String getCarId() {
        return carId;
    }

    public String getCartypeId() {
        return cartypeId;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getBrand() {
        return brand;
    }

    public String getSeries() {
        return series;
    }

    public String getSeat() {
        return seat;
    }

    public String getColor() {
        return color;
    }

    public int getEnergy() {
        return energy;
    }

    public int getBattery() {
        return battery;
    }

    public String getRemainMileage() {
        return remainMileage;
    }

    public int getAppRemainMileage() {
        return appRemainMileage;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    // The setters are how the JSON parser (fastjson) fills the car from a response.
    public void setCarId(String carId) {
        // Stores the value unchecked; like every setter here it accepts null and touches no other
        // field.
        this.carId = carId;
    }

    public void setCartypeId(String cartypeId) {
        this.cartypeId = cartypeId;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setRemainMileage(String remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setAppRemainMileage(int appRemainMileage) {
        this.appRemainMileage = appRemainMileage;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in the Parcel constructor, or the
        // copy rebuilt on the other side gets wrong values.
        dest.writeString(carId);
        dest.writeString(cartypeId);
        dest.writeString(plateNum);
        dest.writeString(brand);
        dest.writeString(series);
        dest.writeString(seat);
        dest.writeString(color);
        dest.writeInt(energy);
        dest.writeInt(battery);
        dest.writeString(remainMileage);
        dest.writeInt(appRemainMileage);
        dest.writeString(carImg);
        dest.writeString(imageUrlSlope);
    }
}

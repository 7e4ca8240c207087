/*
 * Describes one car type (brand, series, transmission, seats, image, energy and their display
 * texts) and implements Android's Parcelable directly rather than extending BaseRespBean.
 * writeToParcel writes the nine fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The no-argument constructor leaves every
 * String null and both ints 0.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UseAbleCarTypeListBean implements Parcelable{
    /**
     * brand : 雪铁龙
     * series : 小C
     * transmission : 1
     * seats : 4
     * carImg : 车型图片地址
     * transmissionDesc : 自动挡
     * seatsDesc : 4
     * energy : 100
     * energyDesc : 100%
     */

    private String brand;
    private String series;
    private String transmission;
    /**
     * Seats and energy are ints while transmission is a String. Each has a separate Desc String
     * that nothing here derives from it, so a number and its text can disagree.
     */
    private int seats;
    private String carImg;
    private String transmissionDesc;
    private String seatsDesc;
    private int energy;
    private String energyDesc;

    public String getBrand() {
        return brand;
    }

    public String getSeries() {
        return series;
    }

    public String getTransmission() {
        return transmission;
    }

    public int getSeats() {
        return seats;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getTransmissionDesc() {
        return transmissionDesc;
    }

    public String getSeatsDesc() {
        return seatsDesc;
    }

    public int getEnergy() {
        return energy;
    }

    public String getEnergyDesc() {
        return energyDesc;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setTransmissionDesc(String transmissionDesc) {
        this.transmissionDesc = transmissionDesc;
    }

    public void setSeatsDesc(String seatsDesc) {
        this.seatsDesc = seatsDesc;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setEnergyDesc(String energyDesc) {
        this.energyDesc = energyDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand);
        dest.writeString(this.series);
        dest.writeString(this.transmission);
        dest.writeInt(this.seats);
        dest.writeString(this.carImg);
        dest.writeString(this.transmissionDesc);
        dest.writeString(this.seatsDesc);
        dest.writeInt(this.energy);
        dest.writeString(this.energyDesc);
    }

    public UseAbleCarTypeListBean() {
    }

    /**
     * Reading out of order shifts every later value: reading seats before transmission would take
     * the wrong bytes as the seat count and misalign each field after it.
     */
    public UseAbleCarTypeListBean(Parcel in) {
        this.brand = in.readString();
        this.series = in.readString();
        this.transmission = in.readString();
        this.seats = in.readInt();
        this.carImg = in.readString();
        this.transmissionDesc = in.readString();
        this.seatsDesc = in.readString();
        this.energy = in.readInt();
        this.energyDesc = in.readString();
    }

    /**
     * Android looks up this public static final CREATOR by name when unparceling; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<UseAbleCarTypeListBean> CREATOR = new Creator<UseAbleCarTypeListBean>() {
        @Override
        public UseAbleCarTypeListBean createFromParcel(Parcel source) {
            return new UseAbleCarTypeListBean(source);
        }

        @Override
        public UseAbleCarTypeListBean[] newArray(int size) {
            return new UseAbleCarTypeListBean[size];
        }
    };
}

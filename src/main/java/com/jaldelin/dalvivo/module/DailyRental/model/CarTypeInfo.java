/*
 * Holds one car type's details as plain mutable fields, each with a getter and setter that do no
 * checks or conversion. Several fields share names with CarCardListBean.CarInfoBean but have
 * different types. Here battery, energy and appRemainMileage are Strings, while CarInfoBean keeps
 * them as ints, so values moved between the two need explicit parsing or formatting. Unlike
 * CarInfoBean, this class is not Parcelable.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CarTypeInfo extends BaseRespBean {
    private String appRemainMileage;
    private String battery;
    private String blemac;
    private String brand;
    private String carId;
    private String carImg;
    private String carTypeId;
    private String carTypeName;
    private String color;
    /**
     * endMileage and startMileage are ints, so they read 0 when never set, while the String fields
     * read null. An unset mileage cannot be told apart from a real 0.
     */
    private int endMileage;
    private String energy;
    private String imageUrlSlope;
    /**
     * The element type is unknown, so elements come out as Object and must be checked before
     * casting. Only null can be added through this type.
     */
    private List<?> labels;
    private String plateNum;
    private String remainMileage;
    private String seat;
    private String series;
    private int startMileage;
    private String transmission;

    public String getAppRemainMileage() {
        return appRemainMileage;
    }

    public String getBattery() {
        return battery;
    }

    public String getBlemac() {
        return blemac;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getColor() {
        return color;
    }

    public int getEndMileage() {
        return endMileage;
    }

    public String getEnergy() {
        return energy;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if setLabels never ran.
     */
    public List<?> getLabels() {
        return labels;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getRemainMileage() {
        return remainMileage;
    }

    public String getSeat() {
        return seat;
    }

    public String getSeries() {
        return series;
    }

    public int getStartMileage() {
        return startMileage;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setAppRemainMileage(String appRemainMileage) {
        this.appRemainMileage = appRemainMileage;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setBlemac(String blemac) {
        this.blemac = blemac;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEndMileage(int endMileage) {
        this.endMileage = endMileage;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getLabels.
     */
    public void setLabels(List<?> labels) {
        this.labels = labels;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setRemainMileage(String remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setStartMileage(int startMileage) {
        this.startMileage = startMileage;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }
}

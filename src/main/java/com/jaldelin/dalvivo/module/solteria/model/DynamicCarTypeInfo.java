/*
 * Stores a car's details: type name, plate, displacement, endurance and remaining mileage, battery
 * and energy values, seat count, image link and the last car type id. Only getRemainMileage guards
 * against null, returning "0". The other String getters return null when unset, and the int
 * getters return 0.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 车型实体类
 */
public class DynamicCarTypeInfo extends BaseRespBean {
    /**
     * battery : 0
     * carTypeName : APOLLO
     * displacement : 2.0
     * endurance : 0
     * energy : 1
     * lastCarTypeId : CT31
     * remainMileage : 0
     * seats : 0
     * transmission : 小型/自动/豪华型
     */

    private int battery;
    private String carPlateNum;
    private String carTypeName;
    /**
     * Kept as a String, as in the sample "2.0" in the class comment, so it is never rounded or
     * reformatted here.
     */
    private String displacement;
    private String endurance;
    private int energy;
    private String imageUrlSlope;
    private String lastCarTypeId;
    private String remainMileage;
    private int seats;
    private String transmission;

    public int getBattery() {
        return battery;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getEndurance() {
        return endurance;
    }

    public int getEnergy() {
        return energy;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    public String getLastCarTypeId() {
        return lastCarTypeId;
    }

    /**
     * Falls back to "0" rather than "", so a caller that parses the result gets 0 instead of a
     * NumberFormatException when the field is unset; a non-numeric value that was set is returned
     * unchanged.
     */
    public String getRemainMileage() {
        return remainMileage==null?"0":remainMileage;
    }

    public int getSeats() {
        return seats;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    public void setLastCarTypeId(String lastCarTypeId) {
        this.lastCarTypeId = lastCarTypeId;
    }

    /**
     * Passing null here makes the getter report "0" again.
     */
    public void setRemainMileage(String remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }
}

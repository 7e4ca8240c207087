/*
 * Data holder for one car's details, held by DiscountInfoBean as its carInfo field; each getter
 * returns the stored value unchanged and each setter replaces it, with no validation. It nests a
 * Supplier object from the lanlavia module, so reading supplier data takes two steps: first
 * getSupplier, then that object's own accessors.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.lanlavia.model.Supplier;

public class CarInfoBean extends BaseRespBean {
    /**
     * carPower and carEnergy are ints that read 0 when never set, while remainMileage and carSeats
     * are Strings here, unlike the int remainMileage and seats in ResultListBean, so values copied
     * between the two classes need a conversion.
     */
    private int carPower;
    private String plateNum;
    private String carTypeName;
    private int carEnergy;
    private String remainMileage;
    private String carSeats;
    private String carImg;
    private String carTypeSeries;
    private String carId;
    private String carTypeBrand;
    /**
     * remainMileageDes sits beside remainMileage as a separate String, and the class does not
     * derive one from the other, so each must be set on its own.
     */
    private String remainMileageDes;
    private String englishName;
    /**
     * Nested object from the lanlavia module; it is null when the response has no supplier.
     */
    private Supplier supplier;

    public void setCarPower(int carPower) {
        this.carPower = carPower;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setCarEnergy(int carEnergy) {
        this.carEnergy = carEnergy;
    }

    public void setRemainMileage(String remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setCarSeats(String carSeats) {
        this.carSeats = carSeats;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCarTypeSeries(String carTypeSeries) {
        this.carTypeSeries = carTypeSeries;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarTypeBrand(String carTypeBrand) {
        this.carTypeBrand = carTypeBrand;
    }

    public void setRemainMileageDes(String remainMileageDes) {
        this.remainMileageDes = remainMileageDes;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    /**
     * Stores the reference as given, so a null argument clears the supplier, and later changes to
     * the passed object show through getSupplier.
     */
    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    public int getCarPower() {
        return carPower;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public int getCarEnergy() {
        return carEnergy;
    }

    public String getRemainMileage() {
        return remainMileage;
    }

    public String getCarSeats() {
        return carSeats;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getCarTypeSeries() {
        return carTypeSeries;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarTypeBrand() {
        return carTypeBrand;
    }

    public String getRemainMileageDes() {
        return remainMileageDes;
    }

    public String getEnglishName() {
        return englishName;
    }

    public Supplier getSupplier() {
        return supplier;
    }
}

/*
 * Data holder for one entry of CarList's resultList, with car, parking, distance and logo fields
 * and plain accessors. Its one piece of logic is equals, which compares most fields by value, so
 * two separately built instances with the same data count as equal; this affects List methods such
 * as contains, indexOf and remove that call equals. It uses java.util.Objects.equals on KITKAT and
 * later, and TextUtils.equals with == on older versions, and both give the same result.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import android.os.Build;
import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.Objects;

public class ResultListBean extends BaseRespBean {
    private String takeParkingId;
    private String plateNum;
    private int carPower;
    private String title;
    /**
     * Distance and count fields are ints that default to 0, so in equals an unset value matches an
     * explicit 0.
     */
    private int returnDistance;
    private String returnParkingName;
    /**
     * navDistance, unlike returnDistance and userDistance, is not compared in equals.
     */
    private int navDistance;
    private String navDurationTimeDes;
    private String carTypeBrand;
    private int seats;
    private int carEnergy;
    private String returnParkingId;
    private int userDistance;
    private String carTypeId;
    private String logoImage;
    private String takeParkingIdName;
    private int dispatchId;
    private String carTypeName;
    private String logoName;
    private int remainMileage;
    private String carId;
    private String carImg;
    private String companyId;
    /**
     * suijishu is also left out of equals, so two items that differ only in suijishu or
     * navDistance count as equal.
     */
    private String suijishu;

    /**
     * Checks identity first and then requires the exact same runtime class, so a subclass instance
     * never equals a ResultListBean, and a null argument returns false before any field is read.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResultListBean that = (ResultListBean) o;
        // java.util.Objects exists only from API level 19 (KITKAT), so older devices take the else
        // branch; both branches compare the same 22 fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The result is built as "not (any field differs)": the chain of ORs stops at the
            // first mismatch and the method returns false, and it returns true only when every
            // compared pair matches. Objects.equals treats two nulls as equal and a null against a
            // non-null value as unequal. The int fields are boxed to Integer here, which still
            // compares by value, so seats 5 against 5 matches and 5 against 7 does not.
            return !(!Objects.equals(takeParkingId, that.takeParkingId) || !Objects.equals(takeParkingIdName, that.takeParkingIdName)
                    || !Objects.equals(returnParkingId, that.returnParkingId) || !Objects.equals(returnParkingName, that.returnParkingName)
                    || !Objects.equals(carId, that.carId) || !Objects.equals(carTypeId, that.carTypeId) || !Objects.equals(plateNum, that.plateNum)
                    || !Objects.equals(userDistance, that.userDistance) || !Objects.equals(carEnergy, that.carEnergy) || !Objects.equals(carPower, that.carPower)
                    || !Objects.equals(carTypeBrand, that.carTypeBrand) || !Objects.equals(carImg, that.carImg) || !Objects.equals(remainMileage, that.remainMileage)
                    || !Objects.equals(seats, that.seats) || !Objects.equals(navDurationTimeDes, that.navDurationTimeDes) || !Objects.equals(carTypeName, that.carTypeName)
                    || !Objects.equals(dispatchId, that.dispatchId) || !Objects.equals(returnDistance, that.returnDistance) || !Objects.equals(logoImage, that.logoImage)
                    || !Objects.equals(logoName, that.logoName) || !Objects.equals(title, that.title) || !Objects.equals(companyId, that.companyId));
        } else {
            // TextUtils.equals also treats two nulls as equal and a null against text as unequal,
            // and the int fields use != directly, so this branch gives the same answer as the one
            // above. For example, two items that differ only in carImg, "a.png" against "b.png",
            // return false in either branch.
            return !(!TextUtils.equals(takeParkingId, that.takeParkingId) || !TextUtils.equals(takeParkingIdName, that.takeParkingIdName)
                    || !TextUtils.equals(returnParkingId, that.returnParkingId) || !TextUtils.equals(returnParkingName, that.returnParkingName)
                    || !TextUtils.equals(carId, that.carId) || !TextUtils.equals(carTypeId, that.carTypeId) || !TextUtils.equals(plateNum, that.plateNum)
                    || userDistance != that.userDistance || carEnergy != that.carEnergy || carPower != that.carPower
                    || !TextUtils.equals(carTypeBrand, that.carTypeBrand) || !TextUtils.equals(carImg, that.carImg) || remainMileage != that.remainMileage
                    || seats != that.seats || !TextUtils.equals(navDurationTimeDes, that.navDurationTimeDes) || !TextUtils.equals(carTypeName, that.carTypeName)
                    || dispatchId != that.dispatchId || returnDistance != that.returnDistance || !TextUtils.equals(logoImage, that.logoImage)
                    || !TextUtils.equals(logoName, that.logoName) || !TextUtils.equals(title, that.title) || !TextUtils.equals(companyId, that.companyId));

        }


    }

    /**
     * Setters only assign and getters only return; changing any compared field after an item has
     * been placed in a list changes which elements it equals.
     */
    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setCarPower(int carPower) {
        this.carPower = carPower;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReturnDistance(int returnDistance) {
        this.returnDistance = returnDistance;
    }

    public void setReturnParkingName(String returnParkingName) {
        this.returnParkingName = returnParkingName;
    }

    public void setNavDistance(int navDistance) {
        this.navDistance = navDistance;
    }

    public void setNavDurationTimeDes(String navDurationTimeDes) {
        this.navDurationTimeDes = navDurationTimeDes;
    }

    public void setCarTypeBrand(String carTypeBrand) {
        this.carTypeBrand = carTypeBrand;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setCarEnergy(int carEnergy) {
        this.carEnergy = carEnergy;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public void setUserDistance(int userDistance) {
        this.userDistance = userDistance;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setTakeParkingIdName(String takeParkingIdName) {
        this.takeParkingIdName = takeParkingIdName;
    }

    public void setDispatchId(int dispatchId) {
        this.dispatchId = dispatchId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public void setRemainMileage(int remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setSuijishu(String suijishu) {
        this.suijishu = suijishu;
    }

    /**
     * Getters return the stored reference, and because String is immutable, the value cannot be
     * changed through it.
     */
    public String getTakeParkingId() {
        return takeParkingId;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public int getCarPower() {
        return carPower;
    }

    public String getTitle() {
        return title;
    }

    public int getReturnDistance() {
        return returnDistance;
    }

    public String getReturnParkingName() {
        return returnParkingName;
    }

    public int getNavDistance() {
        return navDistance;
    }

    public String getNavDurationTimeDes() {
        return navDurationTimeDes;
    }

    public String getCarTypeBrand() {
        return carTypeBrand;
    }

    public int getSeats() {
        return seats;
    }

    public int getCarEnergy() {
        return carEnergy;
    }

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public int getUserDistance() {
        return userDistance;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getTakeParkingIdName() {
        return takeParkingIdName;
    }

    public int getDispatchId() {
        return dispatchId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getLogoName() {
        return logoName;
    }

    public int getRemainMileage() {
        return remainMileage;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getSuijishu() {
        return suijishu;
    }
}

/*
 * Groups a list of car types with parking, date and int flag values, two more lists and one banner
 * item, as plain mutable fields with a getter and setter each. Nothing here filters, sorts or
 * copies. Each list getter returns the stored reference, which is null until its setter is called.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;

import java.util.List;

public class CarTypeList extends BaseRespBean {

    private String parkingId;
    private String parkingName;
    /**
     * returnType, diffReturnState, full and isCanBooked are primitive ints, so an unset value
     * reads 0 and cannot be told apart from a real 0.
     */
    private int returnType;
    /**
     * startDay, takeDate and returnDate are Strings, so no date format is checked here. Comparing
     * or computing with them needs parsing first.
     */
    private String startDay;
    private String takeDate;
    private String returnDate;
    /**
     * Unlike the other numeric fields, this is a boxed Integer, so it can be null. Assigning a
     * null getParkingKind() result to an int throws a NullPointerException during unboxing.
     */
    private Integer parkingKind;
    private List<CarTypeListBean> carTypeList;
    /**
     * The list getters and setters share references with the caller. Changing a list obtained from
     * a getter changes this bean's list as well.
     */
    private List<String> companyIdList;
    private int diffReturnState;
    private int full;
    private int isCanBooked;
    private List<JuHeCardBean> juHeCardList;
    private TravelCardItemBean uocUserCardBanner;

    public List<CarTypeListBean> getCarTypeList() {
        return carTypeList;
    }

    public List<String> getCompanyIdList() {
        return companyIdList;
    }

    public int getDiffReturnState() {
        return diffReturnState;
    }

    public int getFull() {
        return full;
    }

    public int getIsCanBooked() {
        return isCanBooked;
    }

    public List<JuHeCardBean> getJuHeCardList() {
        return juHeCardList;
    }

    public String getParkingId() {
        return parkingId;
    }

    public Integer getParkingKind() {
        return parkingKind;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public int getReturnType() {
        return returnType;
    }

    public String getStartDay() {
        return startDay;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public TravelCardItemBean getUocUserCardBanner() {
        return uocUserCardBanner;
    }

    public void setCarTypeList(List<CarTypeListBean> carTypeList) {
        this.carTypeList = carTypeList;
    }

    public void setCompanyIdList(List<String> companyIdList) {
        this.companyIdList = companyIdList;
    }

    public void setDiffReturnState(int diffReturnState) {
        this.diffReturnState = diffReturnState;
    }

    public void setFull(int full) {
        this.full = full;
    }

    public void setIsCanBooked(int isCanBooked) {
        this.isCanBooked = isCanBooked;
    }

    public void setJuHeCardList(List<JuHeCardBean> juHeCardList) {
        this.juHeCardList = juHeCardList;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingKind(Integer parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public void setUocUserCardBanner(TravelCardItemBean uocUserCardBanner) {
        this.uocUserCardBanner = uocUserCardBanner;
    }
}

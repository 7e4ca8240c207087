/*
 * Holds one car offer as plain text fields: car type, city and company, logo, daily price, prompt
 * and tag text, and the take and return parking ids. Setters store whatever they are given, null
 * included, while every getter turns a null field into an empty string, so reads never yield null.
 * No field is checked, parsed or derived from another.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class CarListBean extends BaseRespBean implements Serializable {
    /**
     * Every field is a String and stays null until its setter runs; none is required and nothing
     * ties one field to another.
     */
    private String calendarState;
    private String carTypeDesc;
    private String carTypeId;
    private String carTypeImage;
    private String carTypeName;

    private String cityCode;
    private String companyId;
    private String companyName;

    private String logoImage;
    private String logoName;

    /**
     * The day price is kept as text, not a number, so a value such as "199.00" comes back exactly
     * as set and any parsing or formatting is up to whoever reads it.
     */
    private String priceDay;
    private String priceDayDesc;
    private String promptContent;
    private String recomTitle;
    private String returnParkingId;
    /**
     * Tags are one String, not a list; nothing here splits it into separate tags.
     */
    private String tags;
    /**
     * Take and return parking ids are independent fields; nothing checks that both are set or that
     * they differ.
     */
    private String takeParkingId;

    /**
     * Every getter follows this pattern: a null field reads as "", so after setCalendarState(null)
     * or no call at all, getCalendarState() returns "", and a caller cannot tell an unset value
     * from one set to the empty string.
     */
    public String getCalendarState() {
        return calendarState == null ? "" : calendarState;
    }

    public String getCarTypeDesc() {
        return carTypeDesc == null ? "" : carTypeDesc;
    }

    public String getCarTypeId() {
        return carTypeId == null ? "" : carTypeId;
    }

    public String getCarTypeImage() {
        return carTypeImage == null ? "" : carTypeImage;
    }

    public String getCarTypeName() {
        return carTypeName == null ? "" : carTypeName;
    }

    public String getCityCode() {
        return cityCode == null ? "" : cityCode;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getLogoImage() {
        return logoImage == null ? "" : logoImage;
    }

    public String getLogoName() {
        return logoName == null ? "" : logoName;
    }

    public String getPriceDay() {
        return priceDay == null ? "" : priceDay;
    }

    public String getPriceDayDesc() {
        return priceDayDesc == null ? "" : priceDayDesc;
    }

    public String getPromptContent() {
        return promptContent == null ? "" : promptContent;
    }

    public String getRecomTitle() {
        return recomTitle == null ? "" : recomTitle;
    }

    public String getReturnParkingId() {
        return returnParkingId == null ? "" : returnParkingId;
    }

    public String getTags() {
        return tags == null ? "" : tags;
    }

    public String getTakeParkingId() {
        return takeParkingId == null ? "" : takeParkingId;
    }

    /**
     * Setters do no null check or trimming; passing null is allowed and simply makes the matching
     * getter return "" again.
     */
    public void setCalendarState(String calendarState) {
        this.calendarState = calendarState;
    }

    public void setCarTypeDesc(String carTypeDesc) {
        this.carTypeDesc = carTypeDesc;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeImage(String carTypeImage) {
        this.carTypeImage = carTypeImage;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public void setPriceDay(String priceDay) {
        this.priceDay = priceDay;
    }

    public void setPriceDayDesc(String priceDayDesc) {
        this.priceDayDesc = priceDayDesc;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public void setRecomTitle(String recomTitle) {
        this.recomTitle = recomTitle;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }
}

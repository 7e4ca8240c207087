/*
 * Carries the descriptive data of one car type as a mutable bean extending BaseRespBean:
 * identifiers, names, images, description texts and links, technical figures, and a list of rule
 * details. Each accessor only reads or writes its own field, and no method validates, converts or
 * derives anything, so any formatting or parsing is left to the code that reads the values. Fields
 * that are never set keep Java's defaults: null for the strings and the list, and 0 for the int
 * fields.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class SolteRiaCarTypeVo extends BaseRespBean {

    /**
     * Kept as a String rather than a number, like several figures below (displacement, seatsrow,
     * tankcapacity, year), so comparisons are textual unless a reader parses them first.
     */
    private String status;
    private String cartypeid;
    private String cartypecode;
    private String name;
    private String transmission;
    private String series;
    private String brand;
    private String carimg;
    private String feetypeid;
    private String carshowimg;
    private String displacement;
    /**
     * An unset seats value reads as 0, which a reader cannot tell apart from an explicit 0.
     */
    private int seats;
    private String seatsrow;
    private String tankcapacity;
    private String operationmanualurl;
    private String rentDescUrl;
    private String year;
    private String slowchargeimg;
    private String slowchargedesc;
    private String fastchargeimg;
    private String returnDesc;
    private String userServiceUrl;
    private String stockDesc;
    private String carColor;
    private String englishName;
    private String imageUrlSlope;
    /**
     * Has no initializer, so getRuleDetailListnew returns null until setRuleDetailListnew is
     * called, and code that iterates it needs a null check.
     */
    private List<RuleDetailListNew> ruleDetailListnew;
    /**
     * buyState, maxMileage and energy default to 0 like seats, and nothing in this class maps
     * their numbers to meanings, so callers interpret them.
     */
    private int buyState;
    private int maxMileage;
    private int energy;

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(int maxMileage) {
        this.maxMileage = maxMileage;
    }

    public int getBuyState() {
        return buyState;
    }

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    /**
     * Like the other link fields here, a plain String; nothing in this class checks its form.
     */
    public String getRentDescUrl() {
        return rentDescUrl;
    }

    public void setRentDescUrl(String rentDescUrl) {
        this.rentDescUrl = rentDescUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCartypeid() {
        return cartypeid;
    }

    public void setCartypeid(String cartypeid) {
        this.cartypeid = cartypeid;
    }

    public String getCartypecode() {
        return cartypecode;
    }

    public void setCartypecode(String cartypecode) {
        this.cartypecode = cartypecode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarimg() {
        return carimg;
    }

    public void setCarimg(String carimg) {
        this.carimg = carimg;
    }

    public String getFeetypeid() {
        return feetypeid;
    }

    public void setFeetypeid(String feetypeid) {
        this.feetypeid = feetypeid;
    }

    public String getCarshowimg() {
        return carshowimg;
    }

    public void setCarshowimg(String carshowimg) {
        this.carshowimg = carshowimg;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    /**
     * Returns the stored int unchanged; neither this getter nor setSeats checks the range, so a
     * negative count passes through.
     */
    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getSeatsrow() {
        return seatsrow;
    }

    public void setSeatsrow(String seatsrow) {
        this.seatsrow = seatsrow;
    }

    public String getTankcapacity() {
        return tankcapacity;
    }

    public void setTankcapacity(String tankcapacity) {
        this.tankcapacity = tankcapacity;
    }

    public String getOperationmanualurl() {
        return operationmanualurl;
    }

    public void setOperationmanualurl(String operationmanualurl) {
        this.operationmanualurl = operationmanualurl;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSlowchargeimg() {
        return slowchargeimg;
    }

    public void setSlowchargeimg(String slowchargeimg) {
        this.slowchargeimg = slowchargeimg;
    }

    public String getSlowchargedesc() {
        return slowchargedesc;
    }

    public void setSlowchargedesc(String slowchargedesc) {
        this.slowchargedesc = slowchargedesc;
    }

    public String getFastchargeimg() {
        return fastchargeimg;
    }

    public void setFastchargeimg(String fastchargeimg) {
        this.fastchargeimg = fastchargeimg;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getUserServiceUrl() {
        return userServiceUrl;
    }

    public void setUserServiceUrl(String userServiceUrl) {
        this.userServiceUrl = userServiceUrl;
    }

    public String getStockDesc() {
        return stockDesc;
    }

    public void setStockDesc(String stockDesc) {
        this.stockDesc = stockDesc;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes a caller makes to it are seen
     * by this bean.
     */
    public List<RuleDetailListNew> getRuleDetailListnew() {
        return ruleDetailListnew;
    }

    /**
     * Keeps the caller's list reference as given, including null, so later edits to that list show
     * through getRuleDetailListnew.
     */
    public void setRuleDetailListnew(List<RuleDetailListNew> ruleDetailListnew) {
        this.ruleDetailListnew = ruleDetailListnew;
    }
}

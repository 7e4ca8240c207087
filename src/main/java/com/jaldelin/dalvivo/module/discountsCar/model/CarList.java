/*
 * Holds a list-level response made of a list of ResultListBean items plus banner, discount and
 * weekly description values around it; the accessors only store and return the fields.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CarList extends BaseRespBean {
    private int ableList;
    private String bannerImage;
    /**
     * discount is a double, so it can carry a fractional value, and it reads 0.0 if never set.
     */
    private double discount;
    /**
     * Both lists are kept by reference, so getResultList and getWeekConfigDesc hand back the same
     * List that was set and edits made through either side are shared; until set, each is null
     * rather than empty.
     */
    private List<ResultListBean> resultList;
    private List<String> weekConfigDesc;
    private int switchPreInt;
    private String bannerAddress;

    public int getAbleList() {
        return ableList;
    }

    public void setAbleList(int ableList) {
        this.ableList = ableList;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public List<String> getWeekConfigDesc() {
        return weekConfigDesc;
    }

    public void setWeekConfigDesc(List<String> weekConfigDesc) {
        this.weekConfigDesc = weekConfigDesc;
    }

    public int getSwitchPreInt() {
        return switchPreInt;
    }

    public void setSwitchPreInt(int switchPreInt) {
        this.switchPreInt = switchPreInt;
    }

    public String getBannerAddress() {
        return bannerAddress;
    }

    public void setBannerAddress(String bannerAddress) {
        this.bannerAddress = bannerAddress;
    }
}

/*
 * Groups the pick-up station's id, name and address, the return and charge type codes, a reduction
 * amount, night-rule display settings, a city code, an auto-settle description and a list of car
 * entries. Every accessor is a plain field read or write. Amounts and descriptions stay strings,
 * and nothing is parsed or checked here.
 */
package com.jaldelin.dalvivo.model.main;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;

import java.util.List;

public class SelectCarInfoRespBean extends BaseRespBean {
    
    private String parkingId;

    /**
     * An unset value is 0, which matches neither described code.
     */
    private int parkingReturnType;// 2或者标识同老站取车还车  1 标识可以跨站取车
    private String takeParkingName;
    private int parkingChargeType;
    private String parkingAddress; //取车服务站地址
    /**
     * Stored as a string, so any arithmetic on it needs a parse by the caller.
     */
    private String abatement;//减免金额
    private String parkingName;//服务站名称
    private String nightDescUrl;//深夜规则
    private int isShow;//是否需要顶部的深夜弹窗
    /**
     * The getter and setter pass the same list reference through without copying it, so it is null
     * until set and an edit to it is visible to every holder.
     */
    private List<CarInfoRespBean> searchList;
    private String cityCode;

    public String getAutoSettleDesc() {
        return autoSettleDesc;
    }

    public void setAutoSettleDesc(String autoSettleDesc) {
        this.autoSettleDesc = autoSettleDesc;
    }

    /**
     * Declared after its accessors, which Java allows; it behaves like every other field here.
     */
    private String autoSettleDesc;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public int getParkingReturnType() {
        return parkingReturnType;
    }

    public void setParkingReturnType(int parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public String getTakeParkingName() {
        return takeParkingName;
    }

    public void setTakeParkingName(String takeParkingName) {
        this.takeParkingName = takeParkingName;
    }

    public int getParkingChargeType() {
        return parkingChargeType;
    }

    public void setParkingChargeType(int parkingChargeType) {
        this.parkingChargeType = parkingChargeType;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public String getAbatement() {
        return abatement;
    }

    public void setAbatement(String abatement) {
        this.abatement = abatement;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getNightDescUrl() {
        return nightDescUrl;
    }

    public void setNightDescUrl(String nightDescUrl) {
        this.nightDescUrl = nightDescUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public List<CarInfoRespBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<CarInfoRespBean> searchList) {
        this.searchList = searchList;
    }
}

/*
 * Carries the pick-up and return station identifiers, the return rule code, the night-rule
 * settings and a list of map overlay entries. Each accessor simply stores or returns its field
 * with no validation.
 */
package com.jaldelin.dalvivo.model.main;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.OverLayEntity;

import java.util.List;

public class ParkingNewListRespBean extends BaseRespBean {
    private String parkingId;//原来的取车服务站
    private String returnParkingId;//原来的还车服务站,操作页面下面有个返回位置，返回到这个服务站
    /**
     * An unset value reads as 0, which is neither listed code, so code that branches on 1 or 2
     * must also cover 0.
     */
    private int parkingReturnType;//1可以还车到任意点和服务站，2只能在服务站还车
    private String nightDescUrl;
    private int isPopupNightRule;

    public String getParkingId() {
        return this.parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getReturnParkingId() {
        return this.returnParkingId;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public int getParkingReturnType() {
        return this.parkingReturnType;
    }

    public void setParkingReturnType(int parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public String getNightDescUrl() {
        return this.nightDescUrl;
    }

    public void setNightDescUrl(String nightDescUrl) {
        this.nightDescUrl = nightDescUrl;
    }

    public int getIsPopupNightRule() {
        return this.isPopupNightRule;
    }

    public void setIsPopupNightRule(int isPopupNightRule) {
        this.isPopupNightRule = isPopupNightRule;
    }

    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * a change made through either is shared. The field is null until it is set.
     */
    private List<OverLayEntity> parkingMapVoList;

    public List<OverLayEntity> getParkingMapVoList() {
        return parkingMapVoList;
    }

    public void setParkingMapVoList(List<OverLayEntity> parkingMapVoList) {
        this.parkingMapVoList = parkingMapVoList;
    }
}

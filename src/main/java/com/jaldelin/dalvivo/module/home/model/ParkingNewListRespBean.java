/*
 * Carries the reply to a parking list request: two parking ids, a list of OverLayEntity map
 * entries and several int flags, on top of whatever BaseRespBean holds. Each getter returns
 * exactly what its setter stored, with no checks or conversion. An int flag that is never set
 * reads 0, which cannot be told apart from an explicit 0. The two String ids and the list stay
 * null until set.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ParkingNewListRespBean extends BaseRespBean {
    private String parkingId;
    private String returnParkingId;
    /**
     * Stored and returned by reference with no copy, so a caller that changes the list it got from
     * getParkingMapVoList changes this bean's list too. Nothing here checks for duplicate or null
     * entries.
     */
    private List<OverLayEntity> parkingMapVoList;
    private int isPopupNightRule;//“0”不弹；“1”弹
    private String nightDescUrl;//    （在isPopupNightRule等于1时，才需要使用到此字段）
    private int appOpenSearch;
    private int homeRefresh;//为1时刷新城市列表
    private int parkingReturnType;

    public int getAppOpenSearch() {
        return appOpenSearch;
    }

    public void setAppOpenSearch(int appOpenSearch) {
        this.appOpenSearch = appOpenSearch;
    }

    public int getHomeRefresh() {
        return homeRefresh;
    }

    public void setHomeRefresh(int homeRefresh) {
        this.homeRefresh = homeRefresh;
    }

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public String getNightDescUrl() {
        return nightDescUrl;
    }

    public void setNightDescUrl(String nightDescUrl) {
        this.nightDescUrl = nightDescUrl;
    }

    public int getIsPopupNightRule() {
        return isPopupNightRule;
    }

    public void setIsPopupNightRule(int isPopupNightRule) {
        this.isPopupNightRule = isPopupNightRule;
    }

    public int getParkingReturnType() {
        return parkingReturnType;
    }

    public void setParkingReturnType(int parkingReturnType) {
        this.parkingReturnType = parkingReturnType;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingId() {
        return parkingId;
    }

    public List<OverLayEntity> getParkingMapVoList() {
        return parkingMapVoList;
    }

    public void setParkingMapVoList(List<OverLayEntity> parkingMapVoList) {
        this.parkingMapVoList = parkingMapVoList;
    }


}

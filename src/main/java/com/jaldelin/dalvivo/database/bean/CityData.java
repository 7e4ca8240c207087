/*
 * Holds a city code with two version strings, one for parking data and one for fence data. It is a
 * plain bean with a full constructor, a no-argument constructor, and a getter and setter for each
 * field.
 */
package com.jaldelin.dalvivo.database.bean;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CityData extends BaseRespBean {
    private String cityCode;
    private String parkingVersion;
    private String fenceVersion;

    public CityData(String cityCode, String parkingVersion, String fenceVersion) {
        this.cityCode = cityCode;
        this.parkingVersion = parkingVersion;
        this.fenceVersion = fenceVersion;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getFenceVersion() {
        return this.fenceVersion;
    }

    public String getParkingVersion() {
        return this.parkingVersion;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setFenceVersion(String fenceVersion) {
        this.fenceVersion = fenceVersion;
    }

    public void setParkingVersion(String parkingVersion) {
        this.parkingVersion = parkingVersion;
    }

    /**
     * Leaves all three fields null, to be filled through the setters.
     */
    public CityData() {
    }
}

/*
 * Holds a parking id, a PointBean center position and a RangeVoBean range. EleFenceBeanDao uses
 * the parking id as the row key and stores the other two as text columns through converters.
 */
package com.jaldelin.dalvivo.database.bean;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Description :电子围栏实体类
 */
public class EleFenceBean extends BaseRespBean {
    /**
     * The fields are public as well as having getters and setters, so writes can bypass the
     * setters.
     */
    public String parkingId;
    public PointBean centerPosition;
    public RangeVoBean rangeVo;

    public EleFenceBean(String parkingId, PointBean centerPosition, RangeVoBean rangeVo) {
        this.parkingId = parkingId;
        this.centerPosition = centerPosition;
        this.rangeVo = rangeVo;
    }

    public PointBean getCenterPosition() {
        return centerPosition;
    }

    public String getParkingId() {
        return parkingId;
    }

    public RangeVoBean getRangeVo() {
        return rangeVo;
    }

    public void setCenterPosition(PointBean centerPosition) {
        this.centerPosition = centerPosition;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setRangeVo(RangeVoBean rangeVo) {
        this.rangeVo = rangeVo;
    }

    /**
     * Relies on the toString of PointBean and RangeVoBean for the nested values.
     */
    @Override
    public String toString() {
        return "EleFenceBean{" +
                "parkingId='" + parkingId + '\'' +
                ", centerPosition=" + centerPosition +
                ", rangeVo=" + rangeVo +
                '}';
    }

    /**
     * Leaves all fields null so the DAO's three-argument readEntity can fill the instance.
     */
    public EleFenceBean() {
    }
}

/*
 * Holds a take parking spot and a return parking spot, each with an id, a name and a latitude and
 * longitude pair, plus navigation duration and distance as text. DiscountInfoBean exposes it
 * through getParkingMap, and every accessor only stores or returns its field.
 */
package com.jaldelin.dalvivo.module.discountsCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingMapBean extends BaseRespBean {
    /**
     * navDurationTime and durationDistance are Strings, so any units or formatting come back
     * exactly as stored, and the text must be parsed before it can be used in arithmetic.
     */
    private String navDurationTime;
    private String takeParkingName;
    private String durationDistance;
    private String returnParkingName;
    private String returnParkingId;
    /**
     * The coordinates are doubles that default to 0.0, so an unset take or return position reads
     * as the point at latitude 0, longitude 0 rather than as missing; callers cannot tell an unset
     * value from a real zero by the value alone.
     */
    private double takeParkingLat;
    private double returnParkingLat;
    private double returnParkingLon;
    /**
     * takeParkingId and returnParkingId are Strings, so two spots must be compared with equals,
     * not with ==.
     */
    private String takeParkingId;
    private double takeParkingLon;

    public void setNavDurationTime(String navDurationTime) {
        this.navDurationTime = navDurationTime;
    }

    public void setTakeParkingName(String takeParkingName) {
        this.takeParkingName = takeParkingName;
    }

    public void setDurationDistance(String durationDistance) {
        this.durationDistance = durationDistance;
    }

    public void setReturnParkingName(String returnParkingName) {
        this.returnParkingName = returnParkingName;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    public void setTakeParkingLat(double takeParkingLat) {
        this.takeParkingLat = takeParkingLat;
    }

    public void setReturnParkingLat(double returnParkingLat) {
        this.returnParkingLat = returnParkingLat;
    }

    public void setReturnParkingLon(double returnParkingLon) {
        this.returnParkingLon = returnParkingLon;
    }

    public void setTakeParkingId(String takeParkingId) {
        this.takeParkingId = takeParkingId;
    }

    public void setTakeParkingLon(double takeParkingLon) {
        this.takeParkingLon = takeParkingLon;
    }

    public String getNavDurationTime() {
        return navDurationTime;
    }

    public String getTakeParkingName() {
        return takeParkingName;
    }

    public String getDurationDistance() {
        return durationDistance;
    }

    public String getReturnParkingName() {
        return returnParkingName;
    }

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public double getTakeParkingLat() {
        return takeParkingLat;
    }

    public double getReturnParkingLat() {
        return returnParkingLat;
    }

    public double getReturnParkingLon() {
        return returnParkingLon;
    }

    public String getTakeParkingId() {
        return takeParkingId;
    }

    public double getTakeParkingLon() {
        return takeParkingLon;
    }
}

/*
 * Serializable car record with public fields: identity, specs, battery, position and parking
 * details.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class CarInfo implements Serializable {

    public String carId;
    public String carImg;
    public String seats;
    public String brand;
    public String series;
    public String year;
    public String name;
    public String terminalId;
    public int battery;
    public String plateNum;
    public String enmileage;
    public String transmission;
    public double lon;
    public double lat;
    public String parkingName;
    public String preTime;
    public String preMile;
    public String parkingAddress;
    /**
     * Boxed Integers, so they may be null, unlike battery, which defaults to 0.
     */
    public Integer isCharging;
    public Integer carNightType;

}

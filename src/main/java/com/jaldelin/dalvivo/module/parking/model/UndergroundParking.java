/*
 * Carries four public String fields about a parking position, read and written directly with no
 * accessors or checks.
 */
package com.jaldelin.dalvivo.module.parking.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UndergroundParking extends BaseRespBean {

    public String parkingTime;

    public String parkingZone;

    public String parkingFloor;

    public String parkingNo;

}

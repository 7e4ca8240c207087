/*
 * Wraps a single public UndergroundParking field, which stays null unless something assigns it.
 */
package com.jaldelin.dalvivo.module.parking.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UndergroundParkingResp extends BaseRespBean {

    public UndergroundParking underParkingInfo;
}

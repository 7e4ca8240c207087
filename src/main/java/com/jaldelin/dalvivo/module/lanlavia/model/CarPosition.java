/*
 * Response bean holding a car id and its longitude and latitude as public fields.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CarPosition extends BaseRespBean {

    public String carId;
    public double lon;
    public double lat;

}

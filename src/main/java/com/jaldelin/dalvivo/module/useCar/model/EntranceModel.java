package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A point on the map (an entrance, the user's or the operator's location), in degrees.
 */
public class EntranceModel extends BaseRespBean {

    public double latitude;
    public double longitude;

    public EntranceModel() {
    }

    public EntranceModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A limit on reserving a car: the car it is about and the message to show.
 */
public class ReserveCarLimitRespBean extends BaseRespBean {
    private String carId;
    private String message;

    public String getCarId() {
        return carId;
    }

    public String getMessage() {
        return message;
    }

}

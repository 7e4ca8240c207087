package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Answer to creating a travel order from a reservation: result is the new order's id.
 */
public class CreateAppointmentTravelBean extends BaseRespBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

/*
 * Holds a single plate number string, read and written through a plain getter and setter, and null
 * until set.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class WholeRentingModel extends BaseRespBean {
    private String platerNumber;

    public String getPlaterNumber() {
        return platerNumber;
    }

    public void setPlaterNumber(String platerNumber) {
        this.platerNumber = platerNumber;
    }
}

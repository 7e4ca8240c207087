/*
 * Holds car picture data as two strings, carPics and carTthumbPics, plus an int location, through
 * getter/setter pairs with no checks.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class TakeCarPicsBean extends BaseRespBean {

    private int location;

    public String getCarPics() {
        return carPics;
    }

    public void setCarPics(String carPics) {
        this.carPics = carPics;
    }

    public String getCarTthumbPics() {
        return carTthumbPics;
    }

    public void setCarTthumbPics(String carTthumbPics) {
        this.carTthumbPics = carTthumbPics;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows because field
     * order within a class does not affect access.
     */
    private String carPics;
    private String carTthumbPics;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

}

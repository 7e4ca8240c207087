/*
 * Holds a latitude and longitude pair as doubles, both 0.0 until set, in a serializable response
 * bean with plain accessors. toString prints longitude before latitude.
 */
package com.jaldelin.dalvivo.database.bean;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class PointBean extends BaseRespBean implements Serializable {

    private double latGCJ02;
    private double lngGCJ02;

    public double getLatGCJ02() {
        return latGCJ02;
    }

    public double getLngGCJ02() {
        return lngGCJ02;
    }

    public void setLatGCJ02(double latGCJ02) {
        this.latGCJ02 = latGCJ02;
    }

    public void setLngGCJ02(double lngGCJ02) {
        this.lngGCJ02 = lngGCJ02;
    }

    @Override
    public String toString() {
        return "PointBean{" +
                "lngGCJ02=" + lngGCJ02 +
                ", latGCJ02=" + latGCJ02 +
                '}';
    }
}

/*
 * Holds one map overlay level: a zoom range, a type and lists of cities, parkings and business
 * points.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.base.model.ParkingEntity;

import java.io.Serializable;
import java.util.List;

public class OverLayEntity extends BaseRespBean implements Serializable {
    public float min;
    public float max;
    public Integer type;
    public List<CityEntity> cityList;
    public List<ParkingEntity> parkingList;
    public List<ParkingMapListEntity> businessList;

    @Override
    public boolean equals(Object o) {
        // Equality uses only min and max, ignoring type and every list.
        if (o == null || !(o instanceof OverLayEntity)) {
            return false;
        }
        OverLayEntity other = (OverLayEntity) o;
        if (other.min == this.min && other.max == this.max) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, min 10 and max 15 give (int)(370 + 555) = 925; equal ranges always give
        // equal codes.
        return (int) (min*37+max*37);
    }
}

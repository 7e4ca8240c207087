/*
 * Serializable holder of a min and max range, a type and three entity lists. Two instances count
 * as equal when their ranges match.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

public class OverLayEntity implements Serializable{

    public float min;
    public float max;
    public Integer type;

    public  List<ParkingEntity> parkingList;
    public List<CityEntity> cityList;
    public List<ParkingMapListEntity> businessList;

    /**
     * Compares only min and max with float ==, ignoring type and all three lists. A NaN bound is
     * never equal, even to itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof OverLayEntity) {
            OverLayEntity entity = (OverLayEntity) obj;
            return (entity.min == min) && (entity.max == max);
        }else {
            return false;
        }
    }
}

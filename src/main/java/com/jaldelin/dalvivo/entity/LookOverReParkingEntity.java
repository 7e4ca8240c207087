/*
 * Serializable holder of public fields: car coordinates, barrier entries as string maps, distance
 * values and text, a fence URL and entrance coordinates.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class LookOverReParkingEntity implements Serializable {
    public Double carLat;
    public Double carLon;
    public List<HashMap<String,String>> barrier;
    public Integer distanceType;
    public String distance;
    public String distanceDesc;
    public String electronicFenceUrl;
    public Double entranceLatitude;
    public Double entranceLongitude;
}

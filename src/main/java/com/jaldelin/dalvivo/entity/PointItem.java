/*
 * Pairs a display name with an AMap LatLng position; both are plain references, set and read
 * without checks.
 */
package com.jaldelin.dalvivo.entity;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * A named point on the map.
 */
public class PointItem implements Serializable {

  private String name;
  private LatLng latLng;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public LatLng getLatLng() {
    return latLng;
  }

  public void setLatLng(LatLng latLng) {
    this.latLng = latLng;
  }
}

package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * A via point of the route sent with an order.
 */
public class ViaPointsBean implements Serializable {

  private Double lat;
  private Double lng;

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public Double getLng() {
    return lng;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }
}

/*
 * Request body for a suggested station site: coordinates as strings, the address and a free-text
 * remark, each set and read through plain accessors with no checks.
 */
package com.jaldelin.dalvivo.model.recommend;

import java.io.Serializable;

/**
 * A place the user recommends for a new station.
 */
public class RecommendReqBean implements Serializable {

  private String lat;
  private String lon;
  private String address;
  private String remark;

  public String getLat() {
    return lat;
  }

  public void setLat(String lat) {
    this.lat = lat;
  }

  public String getLon() {
    return lon;
  }

  public void setLon(String lon) {
    this.lon = lon;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }
}

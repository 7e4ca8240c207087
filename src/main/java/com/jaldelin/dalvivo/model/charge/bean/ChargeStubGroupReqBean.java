/*
 * Request body carrying a position as two doubles, the stub city code and the order id. lat and
 * lng are primitives, so an unset position goes out as 0.0, 0.0.
 */
package com.jaldelin.dalvivo.model.charge.bean;

import java.io.Serializable;

/**
 * Request for the charging stubs around a position.
 */
public class ChargeStubGroupReqBean implements Serializable {

  private double lat;
  private double lng;
  private String stubCityCode;
  private String orderId;

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public double getLng() {
    return lng;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public String getStubCityCode() {
    return stubCityCode;
  }

  public void setStubCityCode(String stubCityCode) {
    this.stubCityCode = stubCityCode;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }
}

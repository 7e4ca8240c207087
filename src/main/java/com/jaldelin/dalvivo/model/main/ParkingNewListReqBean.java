/*
 * Request body with the position as latitude and longitude strings and the city the user picked.
 * Because the coordinates are strings, callers turn the numbers into text before setting them.
 */
package com.jaldelin.dalvivo.model.main;

import java.io.Serializable;

/**
 * Request for the stations around a position.
 */
public class ParkingNewListReqBean implements Serializable {

  private String positionLat;
  private String positionLon;
  private String userPickCityCode;

  public String getPositionLat() {
    return positionLat;
  }

  public void setPositionLat(String positionLat) {
    this.positionLat = positionLat;
  }

  public String getPositionLon() {
    return positionLon;
  }

  public void setPositionLon(String positionLon) {
    this.positionLon = positionLon;
  }

  public String getUserPickCityCode() {
    return userPickCityCode;
  }

  public void setUserPickCityCode(String userPickCityCode) {
    this.userPickCityCode = userPickCityCode;
  }
}

/*
 * Stores a past search result with its display text, district and city codes and coordinates, so
 * it can be kept and shown again. Being Serializable, it can be written out as a whole.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * A place the user searched before.
 */
public class SearchHistoryBean implements Serializable {

  private String title;
  private String snippet;
  private String adName;
  private String adCode;
  private String cityCode;
  private String cityName;
  /**
   * A boxed Double rather than a double, so a missing coordinate stays null, and unboxing it into
   * a double throws NullPointerException.
   */
  private Double lat;
  private Double lon;
  /**
   * An int that reads 0 until set; no value is given a meaning here.
   */
  private int location;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public String getAdName() {
    return adName;
  }

  public void setAdName(String adName) {
    this.adName = adName;
  }

  public String getAdCode() {
    return adCode;
  }

  public void setAdCode(String adCode) {
    this.adCode = adCode;
  }

  public String getCityCode() {
    return cityCode;
  }

  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public Double getLon() {
    return lon;
  }

  public void setLon(Double lon) {
    this.lon = lon;
  }

  public int getLocation() {
    return location;
  }

  public void setLocation(int location) {
    this.location = location;
  }
}

/*
 * Pairs a car-type tab's code with its shown name; both are plain strings read and set through
 * getters and setters.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * A car-type tab of the trip-card shop.
 */
public class CarTabBean implements Serializable {

  private String code;
  private String name;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}

/*
 * Four strings describing one reward (a tab label, name, value and icon address), with plain
 * accessors and no parsing, so value stays text even when it reads as a number.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * A reward got at the end of a trip.
 */
public class TripFinishRewardEntity implements Serializable {

  private String tab;
  private String name;
  private String value;
  private String icon;

  public String getTab() {
    return tab;
  }

  public void setTab(String tab) {
    this.tab = tab;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }
}

package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * Whether deposit-free use by Sesame credit is on (1).
 */
public class SesameCreditStatusRespBean implements Serializable {

  private int freeSwitch;

  public int getFreeSwitch() {
    return freeSwitch;
  }

  public void setFreeSwitch(int freeSwitch) {
    this.freeSwitch = freeSwitch;
  }
}

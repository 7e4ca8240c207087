package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class SesameCreditStatusRespBean implements Serializable {

  private int freeSwitch;

  public int getFreeSwitch() {
    return freeSwitch;
  }

  public void setFreeSwitch(int freeSwitch) {
    this.freeSwitch = freeSwitch;
  }
}

/*
 * Holds an offer's id, name and two description lines, plus a request string; all but the request
 * string go through plain accessors.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * The Sesame-credit offer and the parameter of its authorisation.
 */
public class SesameCreditEntity implements Serializable {

  private String pid;
  private String name;
  private String desc1;
  private String desc2;
  /**
   * Public and without a getter or setter, unlike the other fields, so it is read and written
   * directly.
   */
  public String requestParam;

  public String getPid() {
    return pid;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDesc1() {
    return desc1;
  }

  public void setDesc1(String desc1) {
    this.desc1 = desc1;
  }

  public String getDesc2() {
    return desc2;
  }

  public void setDesc2(String desc2) {
    this.desc2 = desc2;
  }
}

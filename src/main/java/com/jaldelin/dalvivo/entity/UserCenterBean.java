/*
 * One menu entry: a numeric id, label, icon and target link, plus two flags that decide whether
 * the entry needs a login and whether it shows a tip mark.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * One entry of the user-center menu.
 */
public class UserCenterBean implements Serializable {

  private int id;
  private String name;
  private String icon;
  private String url;
  /** "1" when the entry needs a login */
  private String loginState;
  /** 999 shows the tip mark */
  public int state;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getLoginState() {
    return loginState;
  }

  public void setLoginState(String loginState) {
    this.loginState = loginState;
  }
}

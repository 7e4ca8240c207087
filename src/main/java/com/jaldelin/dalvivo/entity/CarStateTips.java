/*
 * Holds one tip of the pre-return check: its title, the link of its picture and the flag status.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * One check tip of the car state before return.
 */
public class CarStateTips implements Serializable {

  private String title;
  private String imgUrl;
  /**
   * A primitive boolean, so it reads false until set.
   */
  private boolean status;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public boolean isStatus() {
    return status;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }
}

/*
 * Image address, display time in seconds and target link for the splash ad, behind plain
 * accessors; playTime stays 0 when never set.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * The splash ad: image, seconds shown, link.
 */
public class SplashAd implements Serializable {

  private String imgUrl;
  private int playTime;
  private String actionUrl;

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public int getPlayTime() {
    return playTime;
  }

  public void setPlayTime(int playTime) {
    this.playTime = playTime;
  }

  public String getActionUrl() {
    return actionUrl;
  }

  public void setActionUrl(String actionUrl) {
    this.actionUrl = actionUrl;
  }
}

/*
 * A Serializable request body naming the order to cancel, the chosen reasons, a free-text reason
 * and three photo slots, all as strings with plain accessors.
 */
package com.jaldelin.dalvivo.model.cancelorder.bean;

import java.io.Serializable;

/**
 * Request to cancel an order, with the reasons and up to three photos.
 */
public class CancelOrderReqBean implements Serializable {

  private String orderid;
  private String cancelreasons;
  private String customCancelReasons;
  /**
   * Three fixed slots instead of a list cap the photos at three; unused slots stay null.
   */
  private String img1;
  private String img2;
  private String img3;

  public String getOrderid() {
    return orderid;
  }

  public void setOrderid(String orderid) {
    this.orderid = orderid;
  }

  public String getCancelreasons() {
    return cancelreasons;
  }

  public void setCancelreasons(String cancelreasons) {
    this.cancelreasons = cancelreasons;
  }

  public String getCustomCancelReasons() {
    return customCancelReasons;
  }

  public void setCustomCancelReasons(String customCancelReasons) {
    this.customCancelReasons = customCancelReasons;
  }

  public String getImg1() {
    return img1;
  }

  public void setImg1(String img1) {
    this.img1 = img1;
  }

  public String getImg2() {
    return img2;
  }

  public void setImg2(String img2) {
    this.img2 = img2;
  }

  public String getImg3() {
    return img3;
  }

  public void setImg3(String img3) {
    this.img3 = img3;
  }
}

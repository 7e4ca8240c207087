/*
 * Holds one refund line as three strings, title, subTitle and value, each null until set through
 * its setter.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * One line of a refund.
 */
public class NodeRefundValueBean implements Serializable {

  private String title;
  private String subTitle;
  private String value;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}

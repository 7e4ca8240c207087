/*
 * Holds the log-off check's answer: the reminder text, counts of the user's cards and coupons, and
 * a list of text lines.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to the log-off check: what still blocks it.
 */
public class CheckLogOffEntity implements Serializable {

  private String reminder;
  /**
   * Both counts are primitive ints, so a missing value reads as 0.
   */
  private int userCardCount;
  private int userCouponCount;
  /**
   * The lines of text from the answer; null when the answer holds none.
   */
  private List<String> list;

  public String getReminder() {
    return reminder;
  }

  public void setReminder(String reminder) {
    this.reminder = reminder;
  }

  public int getUserCardCount() {
    return userCardCount;
  }

  public void setUserCardCount(int userCardCount) {
    this.userCardCount = userCardCount;
  }

  public int getUserCouponCount() {
    return userCouponCount;
  }

  public void setUserCouponCount(int userCouponCount) {
    this.userCouponCount = userCouponCount;
  }

  public List<String> getList() {
    return list;
  }

  public void setList(List<String> list) {
    this.list = list;
  }
}

package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's coupons.
 */
public class CouponListEntity implements Serializable {

  public int pageNum;
  public int pages;
  public List<Coupons> list;
}

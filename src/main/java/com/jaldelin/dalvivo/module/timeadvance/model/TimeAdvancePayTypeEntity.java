/*
 * Describes one payment option as an integer type code, a price string, and two flags for whether
 * it is selected and whether it may be selected; these are set directly or through the
 * four-argument constructor.
 */
package com.jaldelin.dalvivo.module.timeadvance.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 时间预支支付方式
 */
public class TimeAdvancePayTypeEntity extends BaseRespBean {
  public int type;
  public String price;
  public boolean isSelect;
  public boolean canSelect;

  public TimeAdvancePayTypeEntity(int type, String price, boolean isSelect,
      boolean canSelect) {
    this.type = type;
    this.price = price;
    this.isSelect = isSelect;
    this.canSelect = canSelect;
  }

  public TimeAdvancePayTypeEntity() {
  }
}

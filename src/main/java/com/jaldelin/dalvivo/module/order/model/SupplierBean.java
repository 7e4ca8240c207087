/*
 * Carries the supplier section of an order: an id, name, logo image and logo name, all Strings,
 * held by OrderPreBill. Each setter stores its argument unchanged and each getter returns it
 * unchanged, null until set; no value is checked or converted.
 */
package com.jaldelin.dalvivo.module.order.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @Description: 供应商信息
 * @ClassName: SupplierBean
 */

public class SupplierBean extends BaseRespBean {

  private String companyId;

  private String companyName;

  private String logoImage;

  private String logoName;

  public String getCompanyId() {
    return companyId;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getLogoImage() {
    return logoImage;
  }

  public String getLogoName() {
    return logoName;
  }

  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setLogoImage(String logoImage) {
    this.logoImage = logoImage;
  }

  public void setLogoName(String logoName) {
    this.logoName = logoName;
  }
}

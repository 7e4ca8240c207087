/*
 * Holds the order id and the loaded SCSMBean for the wait-for-car screen; the activity, the
 * presenter and the UI helper all receive the same instance. It also turns a length in meters into
 * a display string.
 */
package com.jaldelin.dalvivo.module.homeDelivery.waitCar;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.R;

import java.text.DecimalFormat;

public class WaitCarDataModel extends BaseRespBean {

  private SCSMBean bean;

  private String orderId;

  public SCSMBean getBean() {
    return bean;
  }

  /**
   * From 1000 up, the value is divided by 1000 and shown with one decimal plus the kilometre
   * string, so 1500 gives "1.5" and 12345 gives "12.3". Below 1000, the int cast drops the
   * fraction, so 999.7 shows as "999" plus the metre string.
   */
  public String getDistance(float length) {
    if (length >= 1000.0f) {
      DecimalFormat decimalFormat = new DecimalFormat("#.0");
      return decimalFormat.format(length / 1000.0f)
          + ResourceUtils.getString(R.string.mile_kilometre);
    } else {
      return (int) length + ResourceUtils.getString(R.string.mile_metre);
    }
  }

  public String getOrderId() {
    return orderId;
  }

  public void setBean(SCSMBean bean) {
    this.bean = bean;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }
}

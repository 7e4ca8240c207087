/*
 * Wraps a single DeliveryCarPicBean, stored and returned by reference through its getter and
 * setter.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DeliveryCarBean extends BaseRespBean {
    private DeliveryCarPicBean deliveryCarPic;

    public DeliveryCarPicBean getDeliveryCarPic() {
        return deliveryCarPic;
    }

    public void setDeliveryCarPic(DeliveryCarPicBean deliveryCarPic) {
        this.deliveryCarPic = deliveryCarPic;
    }
}

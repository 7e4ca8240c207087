/*
 * Wraps one response that pairs a car's CarInfo with its DeliveryCarPicBean picture data and an
 * innerRecognition string, each stored and returned by reference without checks.
 */
package com.jaldelin.dalvivo.module.homeDelivery.checkCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.lanlavia.model.CarInfo;

public class DeliveryCarPicMode extends BaseRespBean {
    private CarInfo carInfo;
    private String innerRecognition;
    private DeliveryCarPicBean deliveryCarPic;

    public CarInfo getCarInfo() {
        return carInfo;
    }

    /**
     * Returns null until setDeliveryCarPic is called or the field is otherwise filled.
     */
    public DeliveryCarPicBean getDeliveryCarPic() {
        return deliveryCarPic;
    }

    public String getInnerRecognition() {
        return innerRecognition;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setDeliveryCarPic(DeliveryCarPicBean deliveryCarPic) {
        this.deliveryCarPic = deliveryCarPic;
    }

    public void setInnerRecognition(String innerRecognition) {
        this.innerRecognition = innerRecognition;
    }
}

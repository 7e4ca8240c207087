/*
 * Groups two lists of DeliveryCarPicListBean, carBasicPictures and carDamgePictures, with an int
 * imgMaxCount and an order id. The class only stores these values: nothing here compares
 * imgMaxCount with the list sizes, so the caller must apply any limit.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class DeliveryCarPicBean extends BaseRespBean {

    private List<DeliveryCarPicListBean> carBasicPictures;
    private List<DeliveryCarPicListBean> carDamgePictures;
    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int imgMaxCount;
    private String orderId;

    public List<DeliveryCarPicListBean> getCarBasicPictures() {
        return carBasicPictures;
    }

    public List<DeliveryCarPicListBean> getCarDamgePictures() {
        return carDamgePictures;
    }

    public int getImgMaxCount() {
        return imgMaxCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCarBasicPictures(List<DeliveryCarPicListBean> carBasicPictures) {
        this.carBasicPictures = carBasicPictures;
    }

    public void setCarDamgePictures(List<DeliveryCarPicListBean> carDamgePictures) {
        this.carDamgePictures = carDamgePictures;
    }

    public void setImgMaxCount(int imgMaxCount) {
        this.imgMaxCount = imgMaxCount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

/*
 * Models the inspection picture response: an order id, an image count cap and two lists of picture
 * entries, one for basic photos and one for damage photos. Each CarBasicPicturesBean is one tile
 * for CheckCarImgAdapter, and its isAdd flag marks an add entry rather than a real photo. Every
 * accessor simply reads or replaces its field.
 */
package com.jaldelin.dalvivo.module.homeDelivery.checkCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * 验车接口
 */
public class DeliveryCarPicBean extends BaseRespBean {
    private String orderId;
    /**
     * Nothing in this class enforces the cap; the lists can hold any number of entries.
     */
    private int imgMaxCount;
    private List<CarBasicPicturesBean> carBasicPictures;
    private List<CarBasicPicturesBean> carDamgePictures;

    public List<CarBasicPicturesBean> getCarBasicPictures() {
        return carBasicPictures;
    }

    public List<CarBasicPicturesBean> getCarDamgePictures() {
        return carDamgePictures;
    }

    public int getImgMaxCount() {
        return imgMaxCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCarBasicPictures(List<CarBasicPicturesBean> carBasicPictures) {
        this.carBasicPictures = carBasicPictures;
    }

    public void setCarDamgePictures(List<CarBasicPicturesBean> carDamgePictures) {
        this.carDamgePictures = carDamgePictures;
    }

    public void setImgMaxCount(int imgMaxCount) {
        this.imgMaxCount = imgMaxCount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public static class CarBasicPicturesBean extends BaseRespBean {
        /**
         * The adapter loads a value containing http through GlideUtils, passes other non-empty
         * values straight to Glide and clears the image when the value is empty.
         */
        private String carPic;
        private String desc;
        /**
         * The adapter hides the delete icon when this is 1.
         */
        private int uploadBy;
        private long currentTime;
        /**
         * When true, the adapter renders the add tile instead of a picture; an entry never given a
         * value is a picture tile.
         */
        private boolean isAdd;

        public String getCarPic() {
            return carPic;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public String getDesc() {
            return desc;
        }

        public int getUploadBy() {
            return uploadBy;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setCarPic(String carPic) {
            this.carPic = carPic;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setUploadBy(int uploadBy) {
            this.uploadBy = uploadBy;
        }
    }
}

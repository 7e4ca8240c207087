/*
 * Response bean holding two lists of CarPicturesBean, one after and one before. Neither list is
 * created here, so each reads as null until it is set, and the getters return the stored list
 * itself.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CheckCarBean extends BaseRespBean{

    private List<CarPicturesBean> afterCarPictures;
    private List<CarPicturesBean> beforeCarPictures;

    public List<CarPicturesBean> getAfterCarPictures() {
        return afterCarPictures;
    }

    public void setAfterCarPictures(List<CarPicturesBean> afterCarPictures) {
        this.afterCarPictures = afterCarPictures;
    }

    public List<CarPicturesBean> getBeforeCarPictures() {
        return beforeCarPictures;
    }

    public void setBeforeCarPictures(List<CarPicturesBean> beforeCarPictures) {
        this.beforeCarPictures = beforeCarPictures;
    }
}

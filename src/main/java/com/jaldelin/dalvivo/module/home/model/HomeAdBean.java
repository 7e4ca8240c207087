/*
 * Serializable response bean for one home ad entry: a type, a url, a realPosition and an optional
 * payload that is either a car card or a recommended commodity.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class HomeAdBean extends BaseRespBean implements Serializable {

    private int type;
    private String url;
    private int realPosition;

    public CarCardListBean.CarCardBean getCarCardListBean() {
        return carCardListBean;
    }

    public void setCarCardListBean(CarCardListBean.CarCardBean carCardListBean) {
        this.carCardListBean = carCardListBean;
    }

    private CarCardListBean.CarCardBean carCardListBean;
    private RecommendCouponListBean.RecommendCommodity recommendCouponListBean;

    public HomeAdBean() {
    }

    /**
     * Sets only the type; url and both payloads stay null and realPosition stays 0 until their
     * setters run.
     */
    public HomeAdBean(int type) {
        this.type = type;
    }

    public int getRealPosition() {
        return realPosition;
    }

    public void setRealPosition(int realPosition) {
        this.realPosition = realPosition;
    }


    public RecommendCouponListBean.RecommendCommodity getRecommendCouponListBean() {
        return recommendCouponListBean;
    }

    public void setRecommendCouponListBean(RecommendCouponListBean.RecommendCommodity recommendCouponListBean) {
        this.recommendCouponListBean = recommendCouponListBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns an empty string for a null url, so callers need no null check; setUrl still stores
     * null as given.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}

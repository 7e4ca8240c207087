/*
 * Groups user reviews from the server into a bad list and a good list of EvaluationBean entries.
 * Each entry holds a car id, review text, avatar, nickname, order id and sex code. Nothing is
 * parceled or computed, and the getters hand back the stored lists, which may be null.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class EvaluationListBean extends BaseRespBean {

    /**
     * 差评
     */
    private List<EvaluationBean> badList;

    /**
     * 好评
     */
    private List<EvaluationBean> goodList;

    /**
     * Returns the stored list itself, null when the response had no bad reviews, so callers should
     * check before iterating.
     */
    public List<EvaluationBean> getBadList() {
        return badList;
    }

    public List<EvaluationBean> getGoodList() {
        return goodList;
    }

    public void setBadList(List<EvaluationBean> badList) {
        this.badList = badList;
    }

    public void setGoodList(List<EvaluationBean> goodList) {
        this.goodList = goodList;
    }

    /**
     * EvaluationBean is an inner (non-static) class, so every instance holds a reference to an
     * enclosing EvaluationListBean; code outside must write outer.new EvaluationBean() to create
     * one.
     */
    public class EvaluationBean extends BaseRespBean{
        /**
         * 车牌号
         */
        private String carId;

        /**
         * 评价内容
         */
        private String evaluateResult;

        /**
         * 用户头像
         */
        private String headImg;
        /**
         * 用户昵称
         */
        private String nickName;

        /**
         * 订单号（筛选不重复）
         */
        private String orderId;

        /**
         * 0：未知，1：男，2：女
         */
        private String sex;

        public String getCarId() {
            return carId;
        }

        public String getEvaluateResult() {
            return evaluateResult;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * The order id is returned as a string; nothing here removes duplicates, so any filtering
         * by order happens in the caller.
         */
        public String getOrderId() {
            return orderId;
        }

        /**
         * The sex code is a String, so compare it with "1" or "2" using equals rather than as a
         * number; it is null when unset.
         */
        public String getSex() {
            return sex;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setEvaluateResult(String evaluateResult) {
            this.evaluateResult = evaluateResult;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}

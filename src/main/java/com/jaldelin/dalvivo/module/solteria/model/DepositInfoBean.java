/*
 * Carries deposit data: a status code, an authorization link, a score text, an enterprise-pay
 * switch and a list of DepositPriceBean fee entries. Both classes implement Serializable. Their
 * String getters turn null into an empty string and getFeeList turns null into an empty list, so
 * callers need no null checks on those values.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全租车押金model实体类
 */
public class DepositInfoBean extends BaseRespBean implements Serializable{
    /**
     * {
     *     "1": "您已免押",
     *     "2": "芝麻已授权未免押",
     *     "3": "芝麻免押未授权/芝麻未运行",
     *     "4": "芝麻未运行"
     * }
     *
     */
    private int status;
    private String url;//芝麻授权地址
    private String zmInfo;//芝麻分展示
    /**
     * A primitive boolean, so it reads false until setSupportEnterprisePay(true) is called.
     */
    private boolean supportEnterprisePay;//企业账户支付开关 0：关闭（不展示企业账户）；1：开启（企业支付的页面展示）
    private List<DepositPriceBean> feeList;

    /**
     * When feeList is null the new empty list is not stored, so adding to it does not change this
     * object.
     */
    public List<DepositPriceBean> getFeeList() {
        if(feeList==null){
            return new ArrayList<>();
        }
        return feeList;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url==null?"":url;
    }

    public String getZmInfo() {
        return zmInfo==null?"":zmInfo;
    }

    public boolean isSupportEnterprisePay() {
        return supportEnterprisePay;
    }

    public void setFeeList(List<DepositPriceBean> feeList) {
        this.feeList = feeList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportEnterprisePay(boolean supportEnterprisePay) {
        this.supportEnterprisePay = supportEnterprisePay;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZmInfo(String zmInfo) {
        this.zmInfo = zmInfo;
    }

    /**
     * 押金list中的对象数据
     */
    public static class DepositPriceBean extends BaseRespBean implements Serializable{
        /**
         * Must stay Serializable, because the outer bean holds these in feeList and Java
         * serialization of the outer object would throw NotSerializableException on a
         * non-serializable element.
         */
        private String desc;
        private String name;
        /**
         * Kept as a String, so callers convert it before doing arithmetic; an unset value reads as
         * "" from the getter, and Integer.parseInt("") throws NumberFormatException.
         */
        private String value;//分为单位的押金
        private String zmValue;


        public String getDesc() {
            return desc==null?"":desc;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getValue() {
            return value==null?"":value;
        }

        public String getZmValue() {
            return zmValue==null?"":zmValue;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setZmValue(String zmValue) {
            this.zmValue = zmValue;
        }
    }
}

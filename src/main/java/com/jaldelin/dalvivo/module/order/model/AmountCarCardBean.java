/*
 * Holds a car card deduction entry as name, value and url strings, a showZero flag and two untyped
 * Object fields, all exposed through getters and setters that store and return values unchanged.
 */
package com.jaldelin.dalvivo.module.order.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 车卡抵扣信息
 */
public class AmountCarCardBean extends BaseRespBean{
    /**
     * A primitive boolean, so it reads false until setShowZero(true) is called.
     */
    private boolean showZero;
    /**
     * node and urlH5 are typed as Object, so their getters give callers no type information and
     * any use beyond identity needs a cast by the caller.
     */
    private Object node;
    private Object urlH5;
    /**
     * 车卡名称
     */
    private String name;
    /**
     * 车卡抵扣描述
     */
    private String value;
    private String url;

    public String getName() {
        return name;
    }

    public Object getNode() {
        return node;
    }

    public String getUrl() {
        return url;
    }

    public Object getUrlH5() {
        return urlH5;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowZero() {
        return showZero;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNode(Object node) {
        this.node = node;
    }

    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlH5(Object urlH5) {
        this.urlH5 = urlH5;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

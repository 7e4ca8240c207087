/*
 * Pairs a car type id with its display name as plain fields of a response bean, with no parsing or
 * checks of its own.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Description:	车辆类型 Bean
 */
public class CarTypeInfo extends BaseRespBean {

    private String cartypeid;
    private String name;

    public String getCartypeid() {
        return cartypeid;
    }

    public String getName() {
        return name;
    }

    public void setCartypeid(String cartypeid) {
        this.cartypeid = cartypeid;
    }

    public void setName(String name) {
        this.name = name;
    }
}

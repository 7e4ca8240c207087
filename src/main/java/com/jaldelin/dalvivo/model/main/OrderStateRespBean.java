package com.jaldelin.dalvivo.model.main;

/**
 * The older home screen's name for com.jaldelin.dalvivo.module.home.model.OrderStateRespBean.
 */
public class OrderStateRespBean extends com.jaldelin.dalvivo.module.home.model.OrderStateRespBean {
}

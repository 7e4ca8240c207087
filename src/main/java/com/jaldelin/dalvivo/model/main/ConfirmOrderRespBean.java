package com.jaldelin.dalvivo.model.main;

/**
 * The older home screen's name for com.jaldelin.dalvivo.module.home.model.ConfirmOrderRespBean.
 */
public class ConfirmOrderRespBean extends com.jaldelin.dalvivo.module.home.model.ConfirmOrderRespBean {
}

package com.jaldelin.dalvivo.model.main;

/**
 * The older home screen's name for com.jaldelin.dalvivo.module.home.model.ActivityListRespBean.
 */
public class ActivityListRespBean<T> extends com.jaldelin.dalvivo.module.home.model.ActivityListRespBean<T> {
}

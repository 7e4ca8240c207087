/*
 * Tracking event that stores page, widget and action ids as strings. The int constructor converts
 * each one with String.valueOf, so 12 becomes "12" and both constructors leave fields of the same
 * form.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ReportBean extends BaseRespBean{
    public String pagerId;// 页面埋点
    public String widgetId;// 控件埋点
    public String actionTypeID;// 动作埋点

    public ReportBean(int pagerId,int widgetId,int actionTypeID){
        this.pagerId = String.valueOf(pagerId);
        this.widgetId = String.valueOf(widgetId);
        this.actionTypeID = String.valueOf(actionTypeID);
    }

    public ReportBean(String pagerId,String widgetId,String actionTypeID){
        this.pagerId = pagerId;
        this.widgetId = widgetId;
        this.actionTypeID = actionTypeID;
    }
}

/*
 * Carries one tracking event record. It holds latitude and longitude as strings, page, widget and
 * action identifiers, a long time value, and sim, token, ad code, session, message and user
 * identifiers, plus a free-form data string. DataReportBeanDao stores each instance as one row of
 * DATA_REPORT_BEAN, with one column per field and _id as the auto-increment key.
 */
package com.jaldelin.dalvivo.database.bean;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Description: 数据埋点上传实体
 */
public class DataReportBean extends BaseRespBean {
    /**
     * _id is a boxed Long so it can be null before the row exists. The DAO leaves the key unbound
     * when it is null and, after insert, writes the new row id back through set_id.
     */
    private Long _id;
    private String lon;
    private String actionTypeId;
    private String pageId;
    /**
     * time is a primitive long, so it is 0 when never set. The TIME column is NOT NULL, and the
     * DAO binds this value without a null check.
     */
    private long time;
    private String widgetId;
    private String sim;
    private String token;
    private String adCode;
    private String sessionId;
    private String data;
    private String lat;
    private String cityCode;
    private String messageId;
    private String userId;


    /**
     * Parameter order matches the cursor column order the DAO passes in readEntity: id, lon,
     * actionTypeId, and so on through userId. Reordering parameters here without changing that
     * call would silently put values into the wrong fields, because most of them are Strings.
     */
    public DataReportBean(Long _id, String lon, String actionTypeId, String pageId, long time, String widgetId, String sim,
            String token, String adCode, String sessionId, String data, String lat, String cityCode, String messageId,
            String userId) {
        this._id = _id;
        this.lon = lon;
        this.actionTypeId = actionTypeId;
        this.pageId = pageId;
        this.time = time;
        this.widgetId = widgetId;
        this.sim = sim;
        this.token = token;
        this.adCode = adCode;
        this.sessionId = sessionId;
        this.data = data;
        this.lat = lat;
        this.cityCode = cityCode;
        this.messageId = messageId;
        this.userId = userId;
    }

    /**
     * Leaves every reference field null and time at 0. The DAO's three-argument readEntity can
     * then overwrite all fields of such an instance.
     */
    public DataReportBean() {
    }

    public String getActionTypeId() {
        return actionTypeId;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getData() {
        return data;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSim() {
        return sim;
    }

    public long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public Long get_id() {
        return _id;
    }

    public void setActionTypeId(String actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Lists all fifteen fields under the label ReportBean. String fields are wrapped in single
     * quotes, so a null one prints as 'null', while _id and time print bare. The token value
     * appears in full in the output.
     */
    @Override
    public String toString() {
        return "ReportBean{" +
                "_id=" + _id +
                ", lon='" + lon + '\'' +
                ", actionTypeId='" + actionTypeId + '\'' +
                ", pageId='" + pageId + '\'' +
                ", time=" + time +
                ", widgetId='" + widgetId + '\'' +
                ", sim='" + sim + '\'' +
                ", token='" + token + '\'' +
                ", adCode='" + adCode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", data='" + data + '\'' +
                ", lat='" + lat + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", messageId='" + messageId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}

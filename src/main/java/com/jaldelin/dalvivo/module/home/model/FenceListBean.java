/*
 * Describes one geographic fence from the server: its business name, city code, id, name and
 * polygon vertex list. The class has plain getters and setters and no checks.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class FenceListBean extends BaseRespBean {


    /**
     * 业务
     */
    private String appName;

    /**
     * 城市
     */
    private String cityCode;

    /**
     * 围栏id
     */
    private String id;

    /**
     * 围栏名称
     */
    private String name;

    /**
     * 多边形顶点集，最少4个点，逆时针点序列，第一顶点和最后一个顶点相同
     */
    private List<PointListBean> pointList;

    public String getAppName() {
        return appName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, null when unset, so callers should check before drawing or
     * testing points against it.
     */
    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the list as given; nothing here enforces the vertex count, order or closing point
     * described on the field.
     */
    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }
}

/*
 * Holds a city's service switches, a shop entry URL, the tab list and a recommended car type for
 * the home page. The int switches are public and stay 0 when the response leaves them out.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.TabEntity;

import java.util.List;

public class CityState extends BaseRespBean {


    public int cityState;//城市是否支持 0 未开通 1开通

    public int appointmentSwitch;//是否开通预约 0-未开通 1-开通

    public String homeUrl;//商城入口域名

    public int loginState;//登录状态 0未登录 1已登录

    public int homeUrlState;//入口状态 0-隐藏入口 1-显示入口

    public int taxiComparePriceSwitch;//是否打车出行入口开关

    public List<TabEntity> getListIndexTab() {
        return listIndexTab;
    }

    public void setListIndexTab(List<TabEntity> listIndexTab) {
        this.listIndexTab = listIndexTab;
    }

    /**
     * Reached only through its getter and setter, with no null guard.
     */
    private List<TabEntity> listIndexTab;//tab类型列表

    public RecommondCityCar getRecommondCityCar() {
        return recommondCityCar;
    }

    public void setRecommondCityCar(RecommondCityCar recommondCityCar) {
        this.recommondCityCar = recommondCityCar;
    }

    private RecommondCityCar recommondCityCar;//推荐车辆类型

    /**
     * Leaves out recommondCityCar, so that object's content never appears in logs built from this
     * string.
     */
    @Override
    public String toString() {
        return "CityState{" +
                "cityState=" + cityState +
                ", appointmentSwitch=" + appointmentSwitch +
                ", homeUrl='" + homeUrl + '\'' +
                ", loginState=" + loginState +
                ", homeUrlState=" + homeUrlState +
                 ", taxiComparePriceSwitch=" + taxiComparePriceSwitch +
                ", listIndexTab=" + listIndexTab +
                '}';
    }
}

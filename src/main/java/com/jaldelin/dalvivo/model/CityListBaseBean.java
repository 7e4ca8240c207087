/*
 * Bundles a HotCityBean and an AtmCityListBean so both city lists travel as one object. They can
 * be filled through the two-argument constructor or through the setters, and neither getter guards
 * against null.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.AtmCityListBean;

public class CityListBaseBean extends BaseRespBean {
    /**
     * 热门城市列表
     */
    private HotCityBean hotCityBean;
    private AtmCityListBean atmCityListBean;

    /**
     * The no-argument constructor leaves both lists null until the setters run.
     */
    public CityListBaseBean() {
    }

    public AtmCityListBean getAtmCityListBean() {
        return atmCityListBean;
    }

    public HotCityBean getHotCityBean() {
        return hotCityBean;
    }

    public void setAtmCityListBean(AtmCityListBean atmCityListBean) {
        this.atmCityListBean = atmCityListBean;
    }

    public void setHotCityBean(HotCityBean hotCityBean) {
        this.hotCityBean = hotCityBean;
    }

    public CityListBaseBean(HotCityBean hotCityBean, AtmCityListBean atmCityListBean) {
        this.hotCityBean = hotCityBean;
        this.atmCityListBean = atmCityListBean;
    }
}

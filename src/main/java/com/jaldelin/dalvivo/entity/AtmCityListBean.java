/*
 * Groups area entries under an initial letter. The outer list holds CityListBean groups, and each
 * group holds AtmCityEntity children.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AtmCityListBean extends BaseRespBean implements Serializable {

    private List<CityListBean> cityList;

    /**
     * Returns a fresh empty ArrayList on each call while the field is null. Items added to that
     * returned list are therefore not kept; use setCityList to store a list.
     */
    public List<CityListBean> getCityList() {
        return cityList == null ? new ArrayList<>() : cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityListBean extends BaseRespBean implements Serializable {

        private String initial;
        private List<AtmCityEntity> childList;

        /**
         * Same null rule as getCityList: a new empty list is returned each time, and it is not
         * stored.
         */
        public List<AtmCityEntity> getChildList() {
            return childList == null ? new ArrayList<>() : childList;
        }

        public String getInitial() {
            return initial == null ? "" : initial;
        }

        public void setChildList(List<AtmCityEntity> childList) {
            this.childList = childList;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }
    }
}

/*
 * Wraps a response carrying two lists, all car types and the car type groups, and its getters
 * never return null.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarTypeListBean extends BaseRespBean implements Serializable {

    @JSONField(name = "allCarType")
    private List<CarTypeBean> allCarType;

    @JSONField(name = "carTypeTag")
    private List<CarTypeParentBean> carTypeTag;


    public CarTypeListBean() {

    }

    /**
     * When the field is unset, a new empty ArrayList is made on each call and not stored, so
     * anything added to it is lost; once set, the stored list itself comes back and edits to it
     * reach the bean.
     */
    public List<CarTypeBean> getAllCarType() {
        return allCarType == null ? new ArrayList<CarTypeBean>() : allCarType;
    }

    public List<CarTypeParentBean> getCarTypeTag() {
        return carTypeTag == null ? new ArrayList<CarTypeParentBean>() : carTypeTag;
    }

    public void setAllCarType(List<CarTypeBean> allCarType) {
        this.allCarType = allCarType;
    }

    public void setCarTypeTag(List<CarTypeParentBean> carTypeTag) {
        this.carTypeTag = carTypeTag;
    }
}

/*
 * Wraps a list of car type labels that is read from JSON under the key carTypeLabels.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarTypeLabelsBean extends BaseRespBean implements Serializable {
    @JSONField(name = "carTypeLabels")
    private List<LabelBean> carTypeLabels;

    public List<LabelBean> getCarTypeLabels() {
        // A null list yields a fresh empty list on each call, so items added to that result are
        // not kept.
        return carTypeLabels == null ? new ArrayList<LabelBean>() : carTypeLabels;
    }

    public void setCarTypeLabels(List<LabelBean> carTypeLabels) {
        this.carTypeLabels = carTypeLabels;
    }
}

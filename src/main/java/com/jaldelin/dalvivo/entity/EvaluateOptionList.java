/*
 * Wraps a single list of evaluation options, exposed as is through its getter and setter; the list
 * is null until set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * @desc      : 评价选项集合
 */
public class EvaluateOptionList extends BaseRespBean {

    private List<EvaluateOptionEntity> list;

    public List<EvaluateOptionEntity> getList() {
        return list;
    }

    public void setList(List<EvaluateOptionEntity> list) {
        this.list = list;
    }
}

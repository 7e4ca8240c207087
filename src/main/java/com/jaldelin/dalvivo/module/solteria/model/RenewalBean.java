/*
 * Wraps a single list of rule detail rows; the getter returns the stored list itself, which is
 * null when never set.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class RenewalBean extends BaseRespBean {

    private List<RuleDetailListBean> rerentCostList;

    public List<RuleDetailListBean> getRerentCostList() {
        return rerentCostList;
    }

    public void setRerentCostList(List<RuleDetailListBean> rerentCostList) {
        this.rerentCostList = rerentCostList;
    }
}

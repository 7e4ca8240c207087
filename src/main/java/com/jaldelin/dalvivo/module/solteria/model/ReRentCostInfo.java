/*
 * Describes one re-rent cost option: a display amount string, a name, a link, a list of rule
 * detail rows and a selection flag. Unlike some neighbouring beans, its getters return fields
 * exactly as stored, so a missing string or list comes back null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class ReRentCostInfo extends BaseRespBean {

    private String amountStr;
    private String name;
    private String url;
    private List<RuleDetailListBean> rerentCostList;
    /**
     * Starts false and is kept per instance, so each option in a list tracks its own selection.
     */
    private boolean isSelected;

    public String getAmountStr() {
        return amountStr;
    }

    public String getName() {
        return name;
    }

    public List<RuleDetailListBean> getRerentCostList() {
        return rerentCostList;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRerentCostList(List<RuleDetailListBean> rerentCostList) {
        this.rerentCostList = rerentCostList;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

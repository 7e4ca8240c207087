/*
 * Groups a title and subtitle with a list of CostListBean entries and a list of instruction
 * strings, all passed through the accessors unchanged.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class OverdueListBean extends BaseRespBean {

    private String subTitle;
    private String title;

    private List<CostListBean> costList;
    private List<String> instructionList;

    /**
     * Returns null, not an empty list, when no cost list was set; getInstructionList behaves the
     * same way.
     */
    public List<CostListBean> getCostList() {
        return costList;
    }

    public List<String> getInstructionList() {
        return instructionList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCostList(List<CostListBean> costList) {
        this.costList = costList;
    }

    public void setInstructionList(List<String> instructionList) {
        this.instructionList = instructionList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds a response whose calmetecList carries CalmetecListBean entries, alongside a title and body
 * for a traffic-law guide, an int display flag and a flag tested by isIncludeDIDI. Apart from
 * isIncludeDIDI it has no logic, and calmetecProcessMsg is public and read directly rather than
 * through accessors.
 */
package com.jaldelin.dalvivo.module.trafficViolation.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CalmetecBean extends BaseRespBean {
    private int isShow;
    private String trafficLawGuideContent;
    private String trafficLawGuideTitle;
    private List<CalmetecListBean> calmetecList;
    private int includeDidiOrderFlag;
    public String calmetecProcessMsg;


    public int getIsShow() {
        return isShow;
    }

    public List<CalmetecListBean> getCalmetecList() {
        return calmetecList;
    }

    public String getTrafficLawGuideContent() {
        return trafficLawGuideContent;
    }

    /**
     * True only when includeDidiOrderFlag is exactly 1, so 0, 2 or the int default of 0 all give
     * false; no setter in this class writes that flag.
     */
    public boolean isIncludeDIDI() {
        return includeDidiOrderFlag == 1;
    }

    public String getTrafficLawGuideTitle() {
        return trafficLawGuideTitle;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setCalmetecList(List<CalmetecListBean> calmetecList) {
        this.calmetecList = calmetecList;
    }

    public void setTrafficLawGuideContent(String trafficLawGuideContent) {
        this.trafficLawGuideContent = trafficLawGuideContent;
    }

    public void setTrafficLawGuideTitle(String trafficLawGuideTitle) {
        this.trafficLawGuideTitle = trafficLawGuideTitle;
    }
}

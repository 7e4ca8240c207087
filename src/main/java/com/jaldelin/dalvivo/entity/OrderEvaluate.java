/*
 * Holds an evaluation response made of a credit-score description, an evaluation score string and
 * a list of MedalBean entries.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class OrderEvaluate extends BaseRespBean {
    private String     creditScoreDes;
    private String     evaluateScore;
    /**
     * This field is public as well as having a getter and setter, so callers can replace it
     * directly without going through setMedalInfo.
     */
    public  List<MedalBean> medalInfo;

    public String getCreditScoreDes() {
        return creditScoreDes;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public List<MedalBean> getMedalInfo() {
        return medalInfo;
    }

    public void setCreditScoreDes(String creditScoreDes) {
        this.creditScoreDes = creditScoreDes;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setMedalInfo(List<MedalBean> medalInfo) {
        this.medalInfo = medalInfo;
    }
}

/*
 * Groups a user's score data: one nested score bean, a credit block title and URL, and a list of
 * weekly history entries. All of them are stored and handed back by reference, with no copying or
 * null handling.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class UserScore extends BaseRespBean {

    private CivilizedScoreBean civilizedScore;
    private String creditBlockTitle;
    private String creditBlockUrl;
    /**
     * Unlike the other fields, this list is public, so code can read or replace it directly
     * without the setter. The getter returns whatever reference is stored, possibly null.
     */
    public List<WeekScoreHistorysBean> weekScoreHistorys;

    public CivilizedScoreBean getCivilizedScore() {
        return civilizedScore;
    }

    public String getCreditBlockTitle() {
        return creditBlockTitle;
    }

    public String getCreditBlockUrl() {
        return creditBlockUrl;
    }

    public List<WeekScoreHistorysBean> getWeekScoreHistorys() {
        return weekScoreHistorys;
    }

    public void setCivilizedScore(CivilizedScoreBean civilizedScore) {
        this.civilizedScore = civilizedScore;
    }

    public void setCreditBlockTitle(String creditBlockTitle) {
        this.creditBlockTitle = creditBlockTitle;
    }

    public void setCreditBlockUrl(String creditBlockUrl) {
        this.creditBlockUrl = creditBlockUrl;
    }

    public void setWeekScoreHistorys(List<WeekScoreHistorysBean> weekScoreHistorys) {
        this.weekScoreHistorys = weekScoreHistorys;
    }
}

/*
 * Response bean for a user's civilized score summary: the score change, current total, level,
 * next-level text, counts of expiring items and remaining evaluation days, a list of weekly score
 * history entries and a change-record URL. Scores are kept as strings exactly as received, and
 * counts as ints. No getter adds defaults, so strings and the list can be null when the response
 * leaves them out.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CivilizedScoreBean extends BaseRespBean {

    /**
     * Held as text and never parsed here, so any sign or formatting in the value comes from the
     * server.
     */
    private String changeScore;
    private String currentTotalScore;
    private int expireItemNum;
    private String level;
    private String nextLevelDesc;
    private int remainEvalDayNum;

    /**
     * Returned as the same list reference; changes made through the getter affect this bean.
     */
    private List<WeekScoreHistorysBean> weekScoreHistorys;

    public String getChangeRecordUrl() {
        return changeRecordUrl;
    }

    public void setChangeRecordUrl(String changeRecordUrl) {
        this.changeRecordUrl = changeRecordUrl;
    }

    /**
     * Declared after its accessors; field position has no effect on how the accessors or the class
     * behave.
     */
    private String changeRecordUrl;

    public String getChangeScore() {
        return changeScore;
    }

    public void setChangeScore(String changeScore) {
        this.changeScore = changeScore;
    }

    public String getCurrentTotalScore() {
        return currentTotalScore;
    }

    public void setCurrentTotalScore(String currentTotalScore) {
        this.currentTotalScore = currentTotalScore;
    }

    public int getExpireItemNum() {
        return expireItemNum;
    }

    public void setExpireItemNum(int expireItemNum) {
        this.expireItemNum = expireItemNum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNextLevelDesc() {
        return nextLevelDesc;
    }

    public void setNextLevelDesc(String nextLevelDesc) {
        this.nextLevelDesc = nextLevelDesc;
    }

    public int getRemainEvalDayNum() {
        return remainEvalDayNum;
    }

    public void setRemainEvalDayNum(int remainEvalDayNum) {
        this.remainEvalDayNum = remainEvalDayNum;
    }

    public List<WeekScoreHistorysBean> getWeekScoreHistorys() {
        return weekScoreHistorys;
    }

    public void setWeekScoreHistorys(List<WeekScoreHistorysBean> weekScoreHistorys) {
        this.weekScoreHistorys = weekScoreHistorys;
    }

}

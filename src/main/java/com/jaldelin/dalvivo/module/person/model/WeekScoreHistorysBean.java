/*
 * Holds one weekly score history entry: a week date and a score as text, plus a change value and
 * an index typed as Object, each stored and returned unchanged.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class WeekScoreHistorysBean extends BaseRespBean {

    /**
     * As Object fields, these hold whatever value was set, so callers must check the runtime type
     * before casting or doing arithmetic.
     */
    private Object changeScore;
    private Object index;
    private String weekDate;
    private String weekScore;

    public Object getChangeScore() {
        return changeScore;
    }

    public Object getIndex() {
        return index;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public String getWeekScore() {
        return weekScore;
    }

    public void setChangeScore(Object changeScore) {
        this.changeScore = changeScore;
    }

    public void setIndex(Object index) {
        this.index = index;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }

    public void setWeekScore(String weekScore) {
        this.weekScore = weekScore;
    }
}

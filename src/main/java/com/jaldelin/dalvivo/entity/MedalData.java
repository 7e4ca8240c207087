/*
 * Groups the medals of one response into two MedalBean lists, plus an earned count and a stage
 * total. The counts are held as separate ints rather than computed from the lists, so they read 0
 * when absent, while the lists stay null until set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MedalData extends BaseRespBean{

    /**
     * 每日一行徽章列表
     */
    private List<MedalBean> dayMedalList;
    /**
     * 阶段徽章列表
     */
    private List<MedalBean> monthMedalList;


    /**
     * 已获得徽章数量
     */
    private  int hasTotalNum;
    /**
     * 阶段徽章总数
     */
    private  int totalNum;


    public List<MedalBean> getDayMedalList() {
        return dayMedalList;
    }

    public void setDayMedalList(List<MedalBean> dayMedalList) {
        this.dayMedalList = dayMedalList;
    }

    public List<MedalBean> getMonthMedalList() {
        return monthMedalList;
    }

    public void setMonthMedalList(List<MedalBean> monthMedalList) {
        this.monthMedalList = monthMedalList;
    }

    public int getHasTotalNum() {
        return hasTotalNum;
    }

    public void setHasTotalNum(int hasTotalNum) {
        this.hasTotalNum = hasTotalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}

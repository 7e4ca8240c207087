/*
 * Holds evaluation settings: the avatar, nickname and sex of the last rated service agent, plus an
 * int switch for the feature. The string getters return raw values, so they may be null.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class EvaluationInfoBean extends BaseRespBean {
    /**
     * 上次评价客服头像
     */
    private String lastHeadImg;
    /**
     * 上次评价客服昵称
     */
    private String lastNickName;
    /**
     * 上次评价客服性别
     */
    private String lastSex;
    /**
     * 评价功能开关
     */
    private int switchEvaluation;

    public String getLastHeadImg() {
        return lastHeadImg;
    }

    public String getLastNickName() {
        return lastNickName;
    }

    public String getLastSex() {
        return lastSex;
    }

    /**
     * switchEvaluation is a plain int, so a response that omits it reads as 0. Callers decide
     * which values mean on or off.
     */
    public int getSwitchEvaluation() {
        return switchEvaluation;
    }

    public void setLastHeadImg(String lastHeadImg) {
        this.lastHeadImg = lastHeadImg;
    }

    public void setLastNickName(String lastNickName) {
        this.lastNickName = lastNickName;
    }

    public void setLastSex(String lastSex) {
        this.lastSex = lastSex;
    }

    public void setSwitchEvaluation(int switchEvaluation) {
        this.switchEvaluation = switchEvaluation;
    }

}

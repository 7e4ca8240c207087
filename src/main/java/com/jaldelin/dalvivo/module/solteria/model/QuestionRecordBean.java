/*
 * Carries a question record's vehicle type name, banner, content, state code and link. Each string
 * getter swaps a missing value for an empty string, so callers can use the result without null
 * checks.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class QuestionRecordBean extends BaseRespBean {

    private String carTypeName;
    private String questionBanner;
    private String questionContent;
    private int questionState;
    private String questionUrl;

    public String getCarTypeName() {
        // Setters store null as given and the swap happens only on read, e.g. setCarTypeName(null)
        // followed by getCarTypeName() returns "".
        return carTypeName == null ? "" : carTypeName;
    }

    public String getQuestionBanner() {
        return questionBanner == null ? "" : questionBanner;
    }

    public String getQuestionContent() {
        return questionContent == null ? "" : questionContent;
    }

    public int getQuestionState() {
        // An int with no null case; if never set it reads as 0.
        return questionState;
    }

    public String getQuestionUrl() {
        return questionUrl == null ? "" : questionUrl;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setQuestionBanner(String questionBanner) {
        this.questionBanner = questionBanner;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionState(int questionState) {
        this.questionState = questionState;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }
}

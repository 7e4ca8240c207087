/*
 * Response bean for one evaluation label, with its name, ids, rank, use state and creation time.
 * It also has a boolean that defaults to false and carries no id, for marking the label as picked.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class EvaluateLasBean extends BaseRespBean{

    /**
     * Exposed as isSelect() and setSelect(). The setter's parameter is named select, not isSelect.
     */
    private boolean isSelect;
    private long createTime;
    private String evaluateLabelName;
    /**
     * The label holds two option ids side by side, a String here and an int below, and the bean
     * does not link or check them against each other.
     */
    private String evaluateOptId;
    private int evaluateOptionId;
    private String extraSourceType;
    private int id;
    private int rank;
    private int useState;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getEvaluateLabelName() {
        return evaluateLabelName;
    }

    public void setEvaluateLabelName(String evaluateLabelName) {
        this.evaluateLabelName = evaluateLabelName;
    }

    public String getEvaluateOptId() {
        return evaluateOptId;
    }

    public void setEvaluateOptId(String evaluateOptId) {
        this.evaluateOptId = evaluateOptId;
    }

    public int getEvaluateOptionId() {
        return evaluateOptionId;
    }

    public void setEvaluateOptionId(int evaluateOptionId) {
        this.evaluateOptionId = evaluateOptionId;
    }

    public String getExtraSourceType() {
        return extraSourceType;
    }

    public void setExtraSourceType(String extraSourceType) {
        this.extraSourceType = extraSourceType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getUseState() {
        return useState;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

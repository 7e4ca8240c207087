/*
 * Response bean for one evaluation option. It carries its name, id, rank, score, use state and
 * creation time, with its labels as a typed list of EvaluateLasBean in evaluateLas.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class EvaluateBean extends BaseRespBean{

    private long createTime;
    /**
     * Typed as Object, so callers must check or cast whatever the mapper stores here. evaluateLas
     * is the typed label list.
     */
    private Object evaluateLabels;
    private String evaluateOptionName;
    private int id;
    private int rank;
    private int score;
    private int useState;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it change
     * this bean.
     */
    private List<EvaluateLasBean> evaluateLas;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getEvaluateLabels() {
        return evaluateLabels;
    }

    public void setEvaluateLabels(Object evaluateLabels) {
        this.evaluateLabels = evaluateLabels;
    }

    public String getEvaluateOptionName() {
        return evaluateOptionName;
    }

    public void setEvaluateOptionName(String evaluateOptionName) {
        this.evaluateOptionName = evaluateOptionName;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUseState() {
        return useState;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public List<EvaluateLasBean> getEvaluateLas() {
        return evaluateLas;
    }

    public void setEvaluateLas(List<EvaluateLasBean> evaluateLas) {
        this.evaluateLas = evaluateLas;
    }
}

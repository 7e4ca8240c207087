/*
 * Serializable response bean for one company's details. getName, getRuleDesc and getTagName turn
 * null into "", so text views can bind them directly, while getAmount still returns null when
 * unset. flag starts at 0 unless a setter changes it.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class CompanyDetails extends BaseRespBean implements Serializable {

    private String amount;
    private int flag = 0;
    private String name;
    private String ruleDesc;
    private String tagName;

    /**
     * The amount is kept as a string and, unlike the other text getters, is not null-safe.
     */
    public String getAmount() {
        return amount;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getRuleDesc() {
        return ruleDesc == null ? "" : ruleDesc;
    }

    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}

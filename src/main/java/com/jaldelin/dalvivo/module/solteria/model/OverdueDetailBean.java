/*
 * Holds one detail record: scalar values plus a node list of NodeEntity children. Six fields are
 * typed Object, so they accept a value of any type, and callers must test the runtime type before
 * use. Getters and setters pass values through unchanged: a missing String, Object or list reads
 * as null, and a missing int reads as 0.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.NodeEntity;

import java.util.List;

public class OverdueDetailBean extends BaseRespBean {

    /**
     * Typed Object, as are feeType, insureAmount, insureId, kind and oneRentAmount. Reading any of
     * them as a number or string needs an instanceof check, because a plain cast throws
     * ClassCastException on an unexpected type.
     */
    private Object amount;
    private int appointFlag;
    /**
     * check is an int here, so an absent value reads as 0. discountFlag, by contrast, is a String
     * and reads as null.
     */
    private int check;
    private int defaultFlag;
    private Object feeType;
    private int freeState;
    private Object insureAmount;
    private Object insureId;
    private Object kind;
    private String name;
    /**
     * getNode returns this list as held, with no empty-list substitute, so iterating it needs a
     * null check first.
     */
    private List<NodeEntity> node;
    private Object oneRentAmount;
    private String subtitle;
    private int type;
    private String url;
    private String value;
    private String discountFlag;

    public Object getAmount() {
        return amount;
    }

    public int getAppointFlag() {
        return appointFlag;
    }

    public int getCheck() {
        return check;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getDiscountFlag() {
        return discountFlag;
    }

    public Object getFeeType() {
        return feeType;
    }

    public int getFreeState() {
        return freeState;
    }

    public Object getInsureAmount() {
        return insureAmount;
    }

    public Object getInsureId() {
        return insureId;
    }

    public Object getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public List<NodeEntity> getNode() {
        return node;
    }

    public Object getOneRentAmount() {
        return oneRentAmount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public void setAppointFlag(int appointFlag) {
        this.appointFlag = appointFlag;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDiscountFlag(String discountFlag) {
        this.discountFlag = discountFlag;
    }

    public void setFeeType(Object feeType) {
        this.feeType = feeType;
    }

    public void setFreeState(int freeState) {
        this.freeState = freeState;
    }

    public void setInsureAmount(Object insureAmount) {
        this.insureAmount = insureAmount;
    }

    public void setInsureId(Object insureId) {
        this.insureId = insureId;
    }

    public void setKind(Object kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNode(List<NodeEntity> node) {
        this.node = node;
    }

    public void setOneRentAmount(Object oneRentAmount) {
        this.oneRentAmount = oneRentAmount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

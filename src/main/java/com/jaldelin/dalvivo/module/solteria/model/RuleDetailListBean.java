/*
 * Represents one fee or rule row; RenewalBean and ReRentCostInfo both hold lists of it. It carries
 * display strings, amounts kept as text, integer flags, a selection flag, an optional mileage info
 * object and a list of nodes. Most string getters (name, subtitle, desc, amounts, installment
 * text, re-rent id, pre-auth support) return "" in place of null. check, value, url, insureAmount
 * and discountFlag come back as stored, null included. hasExMile uses the mileage object and its
 * price title to tell whether extra-mileage data is present.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.MileInfo;
import com.jaldelin.dalvivo.entity.NodeEntity;

import java.util.List;

public class RuleDetailListBean extends BaseRespBean {

    private String check;
    private String name;
    private String subtitle;
    private String value;
    private String url;
    private int type;
    private String desc;
    /**
     * Amounts are kept as Strings, so they keep whatever formatting they arrive with and need
     * parsing before arithmetic; an unset amount reads as "" rather than "0".
     */
    private String totalAmount;
    private String payedAmount;
    private String needPayAmount;
    private String installmentDesc;
    private String rerentId;
    private int freeState;
    /**
     * Read through isSelect and written through setSelect; defaults to false.
     */
    private boolean isSelect;
    /**
     * An int flag that reads 0 when unset.
     */
    private int appointFlag;
    private String insureAmount;
    /**
     * May be null; hasExMile checks for that before reading its price title.
     */
    private MileInfo orderExMileageVO;

    public List<NodeEntity> getNode() {
        // Returns the stored list, which is declared just below and is null when never set.
        return node;
    }

    public void setNode(List<NodeEntity> node) {
        this.node = node;
    }

    private List<NodeEntity> node;

    public String getSupportPreAuth() {
        // Yields "" when unset, so String methods such as equals can be called on the result
        // directly.
        return supportPreAuth == null ? "" : supportPreAuth;
    }

    public void setSupportPreAuth(String supportPreAuth) {
        this.supportPreAuth = supportPreAuth;
    }

    private String supportPreAuth;

    public String getInsureAmount() {
        return insureAmount;
    }

    public void setInsureAmount(String insureAmount) {
        this.insureAmount = insureAmount;
    }

    public int getAppointFlag() {
        return appointFlag;
    }

    public MileInfo getOrderExMileageVO() {
        return orderExMileageVO;
    }

    public String getInstallmentDesc() {
        return installmentDesc == null ? "" : installmentDesc;
    }

    public void setInstallmentDesc(String installmentDesc) {
        this.installmentDesc = installmentDesc;
    }

    public String getNeedPayAmount() {
        return needPayAmount == null ? "" : needPayAmount;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    private String discountFlag;//优惠标识

    public String getDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(String discountFlag) {
        this.discountFlag = discountFlag;
    }

    public String getRerentId() {
        return rerentId == null ? "" : rerentId;
    }

    public void setRerentId(String rerentId) {
        this.rerentId = rerentId;
    }

    public String getCheck() {
        // Unlike getName, returns the raw value, which may be null.
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getName() {
        // Null is swapped for "" on read only; the field itself keeps null.
        return name == null ? "" : name;

    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getValue() {
        // Returns the stored value unchanged, so callers must handle null.
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFreeState() {
        return freeState;
    }

    public void setFreeState(int freeState) {
        this.freeState = freeState;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayedAmount() {
        return payedAmount == null ? "" : payedAmount;
    }

    public void setPayedAmount(String payedAmount) {
        this.payedAmount = payedAmount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setOrderExMileageVO(MileInfo orderExMileageVO) {
        this.orderExMileageVO = orderExMileageVO;
    }

    public void setAppointFlag(int appointFlag) {
        this.appointFlag = appointFlag;
    }

    public boolean hasExMile() {
        // True only when the mileage object exists and its price title is non-empty;
        // TextUtils.isEmpty treats null and "" alike, so a title of "" and a missing title both
        // give false.
        return orderExMileageVO != null && !TextUtils.isEmpty(orderExMileageVO.getPriceTitle());
    }
}

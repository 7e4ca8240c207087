/*
 * Holds one fee line: its name, remark, amount, pricing description and tier as text, plus a list
 * of nested price nodes. No field has a default; only getTier maps null to an empty string, and
 * the other getters return null when unset.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;

import java.util.List;

public class FeeDetailsBean extends BaseRespBean {
    private String name;    //名称
    private String remarkDesc;  //收费备注
    /**
     * The amount is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String value;    //收费金额
    /**
     * Nested price entries under this fee; null until set, so check before iterating.
     */
    private List<PriceItemInfo.NodeEntity> secondeNode;

    private String priceDesc;    //计费描述
    private String tier;    //计费阶梯

    public String getName() {
        return name;
    }

    public String getRemarkDesc() {
        return remarkDesc;
    }

    public String getValue() {
        return value;
    }

    public List<PriceItemInfo.NodeEntity> getSecondeNode() {
        return secondeNode;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getTier() {
        // Tier is the only field read null-safe here.
        return tier == null ? "" : tier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarkDesc(String remarkDesc) {
        this.remarkDesc = remarkDesc;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSecondeNode(List<PriceItemInfo.NodeEntity> secondeNode) {
        this.secondeNode = secondeNode;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }
}

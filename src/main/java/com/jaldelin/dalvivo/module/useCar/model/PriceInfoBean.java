/*
 * A plain holder for an order's price reply: every field has a bare getter and setter with no
 * checks, so any object field may be null and orderType may be 0 when the server leaves them out.
 * The price groups come in two shapes: four fields of the PriceItemInfo type, and a flat list of
 * its NodeEntity items. Like the module's other response models it extends BaseRespBean.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.PreFee;

import java.util.List;

/**
 * Price of an order as the server sends it: the total, the hourly or daily breakdown groups and the notices shown in the cost dialog. orderType 4 is a daily package.
 */
public class PriceInfoBean extends BaseRespBean {

    /**
     * A primitive int, so a missing value reads as 0, never null; a caller testing for a daily
     * package sees a missing type as not daily.
     */
    private int orderType;
    /**
     * Kept as the text the server sends, with no parsing or rounding here; a caller that needs a
     * number must parse it and handle null or malformed text.
     */
    private String totalAmount;
    private String content;
    /**
     * This group and the three below share the PriceItemInfo type, and each may be null on its
     * own, so a reader has to test each one before using it.
     */
    private PriceItemInfo amountDetails;
    private PriceItemInfo otherExpenses;
    private PriceItemInfo overCharge;
    private PriceItemInfo dailyRent;
    /**
     * Holds NodeEntity items directly rather than a PriceItemInfo; the getter hands back the
     * stored list itself, so a caller that changes it changes this bean too.
     */
    private List<PriceItemInfo.NodeEntity> amountNewDetails;
    /**
     * The amount already paid, typed with the home module's PreFee model.
     */
    private PreFee havePayFee;
    /**
     * May be null; its amount is text, like totalAmount.
     */
    private EnterprisePayDetails enterprisePayDetails;
    private String changeFeeDesc;
    /**
     * The two service notices are raw text for the cost dialog; null or empty is passed through as
     * it is.
     */
    private String fuelServiceNotice;
    private String chargeServiceNotice;
    private String selectedActivityName;
    private String selectedActivityNameDesc;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PriceItemInfo getAmountDetails() {
        return amountDetails;
    }

    public void setAmountDetails(PriceItemInfo amountDetails) {
        this.amountDetails = amountDetails;
    }

    public PriceItemInfo getOtherExpenses() {
        return otherExpenses;
    }

    public void setOtherExpenses(PriceItemInfo otherExpenses) {
        this.otherExpenses = otherExpenses;
    }

    public PriceItemInfo getOverCharge() {
        return overCharge;
    }

    public void setOverCharge(PriceItemInfo overCharge) {
        this.overCharge = overCharge;
    }

    public PriceItemInfo getDailyRent() {
        return dailyRent;
    }

    public void setDailyRent(PriceItemInfo dailyRent) {
        this.dailyRent = dailyRent;
    }

    public List<PriceItemInfo.NodeEntity> getAmountNewDetails() {
        return amountNewDetails;
    }

    public void setAmountNewDetails(List<PriceItemInfo.NodeEntity> amountNewDetails) {
        this.amountNewDetails = amountNewDetails;
    }

    public PreFee getHavePayFee() {
        return havePayFee;
    }

    public void setHavePayFee(PreFee havePayFee) {
        this.havePayFee = havePayFee;
    }

    public EnterprisePayDetails getEnterprisePayDetails() {
        return enterprisePayDetails;
    }

    public void setEnterprisePayDetails(EnterprisePayDetails enterprisePayDetails) {
        this.enterprisePayDetails = enterprisePayDetails;
    }

    public String getChangeFeeDesc() {
        return changeFeeDesc;
    }

    public void setChangeFeeDesc(String changeFeeDesc) {
        this.changeFeeDesc = changeFeeDesc;
    }

    public String getFuelServiceNotice() {
        return fuelServiceNotice;
    }

    public void setFuelServiceNotice(String fuelServiceNotice) {
        this.fuelServiceNotice = fuelServiceNotice;
    }

    public String getChargeServiceNotice() {
        return chargeServiceNotice;
    }

    public void setChargeServiceNotice(String chargeServiceNotice) {
        this.chargeServiceNotice = chargeServiceNotice;
    }

    public String getSelectedActivityName() {
        return selectedActivityName;
    }

    public void setSelectedActivityName(String selectedActivityName) {
        this.selectedActivityName = selectedActivityName;
    }

    public String getSelectedActivityNameDesc() {
        return selectedActivityNameDesc;
    }

    public void setSelectedActivityNameDesc(String selectedActivityNameDesc) {
        this.selectedActivityNameDesc = selectedActivityNameDesc;
    }
}

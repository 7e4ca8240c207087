/*
 * Carries a withdrawal account snapshot made of a balance, bank card details, withdrawal flags and
 * display texts, each stored in one field behind a plain getter and setter pair. None of the
 * getters replaces null, so any field never set comes back as null, or as 0.0 for the one double.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @Description FX收益账户信息
 */
public class FxIncomeAmountInfo extends BaseRespBean {
    private String applyWithdrawalInfo;
    /**
     * The balance is text like the other String fields here, so parse it before comparing it with
     * isCanAllWithdrawalAmount, which is numeric.
     */
    private String balanceAmount;
    private String bankCode;
    private String bankName;
    private String bankNo;
    private String description;
    /**
     * Despite the is prefix this is a double, not a flag; an unset value reads as 0.0, so a real
     * zero cannot be told apart from a missing value.
     */
    private double isCanAllWithdrawalAmount;
    /**
     * Held as a String, not a boolean, so callers compare its text rather than test it for truth,
     * and must allow for null before calling methods on it.
     */
    private String isCanWithdrawal;//判断是否可以去提现
    private String isVerifyCard;//判断银行卡认证是否成功
    /**
     * Kept as display text only; no minimum is enforced or parsed in this class, so any check
     * against balanceAmount happens elsewhere.
     */
    private String minWithdrawalAmountDesc;
    private String name;
    private String title;

    public String getApplyWithdrawalInfo() {
        return applyWithdrawalInfo;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getDescription() {
        return description;
    }

    public double getIsCanAllWithdrawalAmount() {
        return isCanAllWithdrawalAmount;
    }

    public String getIsCanWithdrawal() {
        return isCanWithdrawal;
    }

    public String getIsVerifyCard() {
        return isVerifyCard;
    }

    public String getMinWithdrawalAmountDesc() {
        return minWithdrawalAmountDesc;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setApplyWithdrawalInfo(String applyWithdrawalInfo) {
        this.applyWithdrawalInfo = applyWithdrawalInfo;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsCanAllWithdrawalAmount(double isCanAllWithdrawalAmount) {
        this.isCanAllWithdrawalAmount = isCanAllWithdrawalAmount;
    }

    public void setIsCanWithdrawal(String isCanWithdrawal) {
        this.isCanWithdrawal = isCanWithdrawal;
    }

    public void setIsVerifyCard(String isVerifyCard) {
        this.isVerifyCard = isVerifyCard;
    }

    public void setMinWithdrawalAmountDesc(String minWithdrawalAmountDesc) {
        this.minWithdrawalAmountDesc = minWithdrawalAmountDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

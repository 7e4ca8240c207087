/*
 * Holds withdrawal data: apply info, balance, bank code, bank name and bank number, a name, and
 * isCanAllWithdrawalAmount. Getters return fields as stored, so they are null when unset; there
 * are no defaults. balanceAmount is both public and behind a getter and setter, so it can be
 * changed either way. isCanAllWithdrawalAmount is a double and reads 0.0 when unset, while the
 * other amounts are kept as strings.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class CashInfo extends BaseRespBean implements Serializable {

    private String applyWithdrawalInfo;
    public String balanceAmount;
    private String bankCode;
    private String bankName;
    private String bankNo;
    private double isCanAllWithdrawalAmount;
    private String name;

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

    public double getIsCanAllWithdrawalAmount() {
        return isCanAllWithdrawalAmount;
    }

    public String getName() {
        return name;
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

    public void setIsCanAllWithdrawalAmount(double isCanAllWithdrawalAmount) {
        this.isCanAllWithdrawalAmount = isCanAllWithdrawalAmount;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Response bean for the cash withdrawal screen, with minimum and maximum amounts, the withdrawable
 * balance, withdrawal counts, the bound card and several texts. Two getters build display text
 * when the server leaves it empty: getLimitDesc falls back to a string resource, and
 * getCanWithdrawalsAmountDesc formats the balance. The balance is a BigDecimal while the limits
 * are doubles, so comparing them means converting one type to the other.
 */
package com.jaldelin.dalvivo.module.person.model;

import android.text.TextUtils;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.R;

import java.math.BigDecimal;
import java.util.Locale;

public class DrawCashDetailsBean extends BaseRespBean {

    private double amountMax;
    private double amountMin;
    /**
     * Kept as BigDecimal so the balance keeps its exact decimal value; it is null when unset.
     */
    private BigDecimal canWithdrawalsAmount;
    private String limitDesc;
    private String sim;
    private String successDesc;
    private String successTitle;
    /**
     * 可用余额描述
     **/
    private String canWithdrawalsAmountDesc;
    private String tip;
    /**
     * Reuses the Parcelable card bean for the card the money goes to; it can be null.
     */
    private BankCardBean userBank;

    /**
     * Count and limit are separate ints; no check here keeps withdrawalsCount at or below
     * withdrawalsCountMax.
     */
    private int withdrawalsCount;
    private int withdrawalsCountMax;

    public double getAmountMax() {
        return amountMax;
    }

    public double getAmountMin() {
        return amountMin;
    }

    public void setAmountMax(double amountMax) {
        this.amountMax = amountMax;
    }

    public void setAmountMin(double amountMin) {
        this.amountMin = amountMin;
    }

    public BigDecimal getCanWithdrawalsAmount() {
        return canWithdrawalsAmount;
    }

    public void setCanWithdrawalsAmount(BigDecimal canWithdrawalsAmount) {
        this.canWithdrawalsAmount = canWithdrawalsAmount;
    }

    public String getLimitDesc() {
        // Null and "" both lead to the draw_cash_prompt resource text.
        return TextUtils.isEmpty(limitDesc) ? ResourceUtils.getString(R.string.draw_cash_prompt):limitDesc;
    }

    public void setLimitDesc(String limitDesc) {
        this.limitDesc = limitDesc;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getSuccessDesc() {
        return successDesc;
    }

    public void setSuccessDesc(String successDesc) {
        this.successDesc = successDesc;
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public BankCardBean getUserBank() {
        return userBank;
    }

    public void setUserBank(BankCardBean userBank) {
        this.userBank = userBank;
    }

    public int getWithdrawalsCount() {
        return withdrawalsCount;
    }

    public void setWithdrawalsCount(int withdrawalsCount) {
        this.withdrawalsCount = withdrawalsCount;
    }

    public int getWithdrawalsCountMax() {
        return withdrawalsCountMax;
    }

    public void setWithdrawalsCountMax(int withdrawalsCountMax) {
        this.withdrawalsCountMax = withdrawalsCountMax;
    }

    /**
     * When empty, builds the text from canWithdrawalsAmount, formatted to two
     * decimals. For example, 10.5 gives ￥10.50. Locale.CHINA keeps "." as the decimal point.
     */
    public String getCanWithdrawalsAmountDesc() {
        if(TextUtils.isEmpty(canWithdrawalsAmountDesc)){
            // Formatter prints "null" for a null argument, so an unset balance gives the prefix
            // followed by null instead of throwing.
            return String.format(Locale.CHINA,"当前可提现余额￥%.2f",canWithdrawalsAmount);
        }
        return canWithdrawalsAmountDesc;
    }

    public void setCanWithdrawalsAmountDesc(String canWithdrawalsAmountDesc) {
        this.canWithdrawalsAmountDesc = canWithdrawalsAmountDesc;
    }
}

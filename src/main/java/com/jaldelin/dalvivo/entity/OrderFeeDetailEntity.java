/*
 * Holds a fee-detail response as public, mutable fields with no logic. Most entries are NodeBean
 * groups, a few are plain strings, orderType is an int, and totalExpenses is a single ValueBean.
 * Amounts are stored as strings, so any arithmetic requires callers to parse them.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class OrderFeeDetailEntity extends BaseRespBean {
    public NodeBean otherExpenses;
    public NodeBean amountReductions;
    public NodeBean prePayRentDeduct;
    public NodeBean overCharge;
    public NodeBean dailyRent;
    public NodeBean amountGiveaways;
    public NodeBean totalFeeDes;
    public int      orderType;
    public NodeBean amountDetails;
    public String   payType;
    public String   chargingRuleUrl;
    public NodeBean reletExpenses;
    public String   zmInfo;
    public String   actAmount;
    public String   recoveryTitle;
    public String   paytypeAmount;
    public String   balancePayment;
    public String   recoveryAmount;
    public String   eCardAmount;
    public NodeBean marginRule;
    public NodeBean marginBean;
    public String   enterprisePayAmount;
    public ValueBean totalExpenses;//在车费用-是后台异常单的出险损坏赔付
}

/*
 * Holds six values tied to one order id: a bonus amount as two strings, an after-pay type, a
 * goPayment value and a bonus multiple. There is no null guard, so a String getter returns null
 * when its field is unset, and an int getter returns 0.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RecPay extends BaseRespBean {

    /**
     * bonusMoney : 2.00元
     * afterPayType : 1
     * goPayment : 10
     * orderId : c0bb533aba564e34961c8f1270070abc
     * bonusMoneySimple : 2.00
     * bonusMultiple : 1
     */

    private String bonusMoney;
    private int afterPayType;
    private int goPayment;
    private String orderId;
    /**
     * bonusMoney's sample carries a currency suffix while bonusMoneySimple's sample is the bare
     * number. Both are kept as text, and no arithmetic is done on them here.
     */
    private String bonusMoneySimple;
    private int bonusMultiple;

    public int getAfterPayType() {
        return afterPayType;
    }

    public String getBonusMoney() {
        // Returns null if the value was never set, unlike the beans in this package that map null
        // to "".
        return bonusMoney;
    }

    public String getBonusMoneySimple() {
        return bonusMoneySimple;
    }

    public int getBonusMultiple() {
        return bonusMultiple;
    }

    public int getGoPayment() {
        return goPayment;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAfterPayType(int afterPayType) {
        this.afterPayType = afterPayType;
    }

    public void setBonusMoney(String bonusMoney) {
        this.bonusMoney = bonusMoney;
    }

    public void setBonusMoneySimple(String bonusMoneySimple) {
        this.bonusMoneySimple = bonusMoneySimple;
    }

    public void setBonusMultiple(int bonusMultiple) {
        this.bonusMultiple = bonusMultiple;
    }

    public void setGoPayment(int goPayment) {
        this.goPayment = goPayment;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

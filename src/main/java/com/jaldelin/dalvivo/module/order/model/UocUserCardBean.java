/*
 * Carries user card data held by OrderPreBill: a String card type and id, plus int counts for
 * cards, mileage, uses and minutes, including remaining uses and minutes. Setters store values and
 * getters return them unchanged; nothing relates total to remaining counts or keeps them in range,
 * so a remainder larger than the total, or a negative value, passes through as given.
 */
package com.jaldelin.dalvivo.module.order.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 用户卡实体。
 **/
public class UocUserCardBean extends BaseRespBean{


    private String cardType;

    private int carCardSize;

    private int mileage;

    private String userCardId;

    private int useCount;

    private int minutes;

    /**
     * Unset int fields read 0, so a card never filled in looks the same as one with nothing
     * remaining; this bean alone cannot tell the two apart.
     */
    private int remainderUseCount;

    private int remainderUseMinutes;


    public String getCardType() {
        return cardType;
    }

    public int getCarCardSize() {
        return carCardSize;
    }

    public int getMileage() {
        return mileage;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getRemainderUseCount() {
        return remainderUseCount;
    }

    public int getRemainderUseMinutes() {
        return remainderUseMinutes;
    }

    public int getUseCount() {
        return useCount;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setCarCardSize(int carCardSize) {
        this.carCardSize = carCardSize;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setRemainderUseCount(int remainderUseCount) {
        this.remainderUseCount = remainderUseCount;
    }

    public void setRemainderUseMinutes(int remainderUseMinutes) {
        this.remainderUseMinutes = remainderUseMinutes;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }
}

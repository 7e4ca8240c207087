/*
 * Serializable coupon record. Its fields are public and most also have accessors, so both routes
 * reach the same values. Amounts and dates are kept as strings; priceType and status are ints.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class Coupons implements Serializable{

    public String usercouponid;
    public String name;
    public String amount;
    public String amountDesc;
    public String useAbleEnd;
    public String cityname;
    public String unitDesc;
    public String memo;
    public String priceTypeDesc;
    /**
     * A plain int, so it reads 0 when the source gives no value; it has no accessor and is reached
     * only through the field.
     */
    public int priceType;
    public String convertedAmounts;

    /**
     * Converted amount text, kept apart from amount; both are plain strings with no numeric
     * parsing here.
     */
    public String getConvertedAmounts() {
        return convertedAmounts;
    }

    public void setConvertedAmounts(String convertedAmounts) {
        this.convertedAmounts = convertedAmounts;
    }

    /**
     * Declared among the accessors but has none of its own; it is reached only directly and
     * defaults to 0.
     */
    public int status;

    public String getUsercouponid() {
        return usercouponid;
    }

    public void setUsercouponid(String usercouponid) {
        this.usercouponid = usercouponid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * These accessor names use a lowercase "use" (getuseAbleEnd, setuseAbleEnd); anything that
     * finds accessors by name has to use this exact spelling.
     */
    public String getuseAbleEnd() {
        return useAbleEnd;
    }

    public void setuseAbleEnd(String useAbleEnd) {
        this.useAbleEnd = useAbleEnd;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public String getPriceTypeDesc() {
        return priceTypeDesc;
    }

    public void setPriceTypeDesc(String priceTypeDesc) {
        this.priceTypeDesc = priceTypeDesc;
    }
}

/*
 * Groups coupon records into two lists, one of disabled records and one of usable records, which
 * travel as a single object through Java serialization. Both nested classes carry the same
 * twenty-one fields with the same names and types. These mix String amounts and descriptions with
 * int money, price-type and status values, behind plain getters and setters with no checks.
 * Nothing shown moves a record between the two lists. Because the two types share no supertype
 * beyond Serializable, such a move needs a field-by-field copy.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from each class's structure. Adding,
 * removing or renaming a field in this class or a nested class changes that class's value, and
 * earlier serialized forms then fail to deserialize with InvalidClassException.
 */
public class UseableCoupons implements Serializable {

    /**
     * Both lists start null and are set only through the setters. To serialize, the list
     * implementation stored here must itself be serializable, as ArrayList is.
     */
    private List<DisableCouponListBean> disableCouponList;

    private List<UsableCouponListBean> usableCouponList;

    /**
     * Returns the stored list reference, not a copy, so edits through it change this object.
     */
    public List<DisableCouponListBean> getDisableCouponList() {
        return disableCouponList;
    }

    public void setDisableCouponList(List<DisableCouponListBean> disableCouponList) {
        this.disableCouponList = disableCouponList;
    }

    /**
     * May return null when setUsableCouponList was never called or was given null; callers
     * iterating it need a null check.
     */
    public List<UsableCouponListBean> getUsableCouponList() {
        return usableCouponList;
    }

    public void setUsableCouponList(List<UsableCouponListBean> usableCouponList) {
        this.usableCouponList = usableCouponList;
    }

    /**
     * Fields and accessors are interleaved here, with cityName, memo, useableStart and the fields
     * after them declared below some methods. The field set still matches UsableCouponListBean one
     * for one.
     */
    public static class DisableCouponListBean implements Serializable {
        private String amount;

        private String unitDesc;
        /**
         * Kept as an int while amount is a String, so an unset value reads as 0 here but as null
         * for amount. A caller cannot tell an unset int from a real 0.
         */
        private int realCouponMoney;
        private String name;
        private String lowLimitMoneyDesc;
        private String areaInfo;
        private String amountDesc;
        private String convertedAmounts;
        private String priceTypeDesc;
        private int priceType;
        private String couponId;
        private String cityCode;
        /**
         * An int with default 0; this class attaches no meaning to its values and accepts any int.
         */
        private int status;
        private String bastPackageType;

        public void setRealCouponMoney(int realCouponMoney) {
            this.realCouponMoney = realCouponMoney;
        }

        public int getRealCouponMoney() {
            return realCouponMoney;
        }


        private String cityName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        private String memo;
        private String useableStart;
        /**
         * The start field is spelled useableStart and the end field useAbleEnd, and their
         * accessors follow each spelling, so the getters are getUseableStart and getUseAbleEnd.
         */
        private String useAbleEnd;
        private String userCouponId;

        /**
         * lowLimitMoney and limitMoney are ints, while lowLimitMoneyDesc is a separate String.
         * Nothing keeps the description in step with the number, so setting one leaves the other
         * as it was.
         */
        private int lowLimitMoney;
        private int limitMoney;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUseAbleEnd() {
            return useAbleEnd;
        }

        public void setUseAbleEnd(String useAbleEnd) {
            this.useAbleEnd = useAbleEnd;
        }
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getLimitMoney() {
            return limitMoney;
        }

        public void setLimitMoney(int limitMoney) {
            this.limitMoney = limitMoney;
        }

        public String getConvertedAmounts() {
            return convertedAmounts;
        }

        public void setConvertedAmounts(String convertedAmounts) {
            this.convertedAmounts = convertedAmounts;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLowLimitMoneyDesc() {
            return lowLimitMoneyDesc;
        }

        public void setLowLimitMoneyDesc(String lowLimitMoneyDesc) {
            this.lowLimitMoneyDesc = lowLimitMoneyDesc;
        }

        public String getPriceTypeDesc() {
            return priceTypeDesc;
        }

        public void setPriceTypeDesc(String priceTypeDesc) {
            this.priceTypeDesc = priceTypeDesc;
        }

        public String getAreaInfo() {
            return areaInfo;
        }

        public void setAreaInfo(String areaInfo) {
            this.areaInfo = areaInfo;
        }

        public String getUseableStart() {
            return useableStart;
        }

        public void setUseableStart(String useableStart) {
            this.useableStart = useableStart;
        }

        public int getLowLimitMoney() {
            return lowLimitMoney;
        }

        public void setLowLimitMoney(int lowLimitMoney) {
            this.lowLimitMoney = lowLimitMoney;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public void setAmountDesc(String amountDesc) {
            this.amountDesc = amountDesc;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getBastPackageType() {
            return bastPackageType;
        }

        public void setBastPackageType(String bastPackageType) {
            this.bastPackageType = bastPackageType;
        }
    }


    /**
     * Has the same fields as DisableCouponListBean, declared in one block. Being a separate class,
     * a list typed for one cannot hold records of the other.
     */
    public static class UsableCouponListBean implements Serializable {
        private String amount;
        private String unitDesc;
        private String name;
        private String areaInfo;
        private String amountDesc;
        private String convertedAmounts;
        private String priceTypeDesc;
        private int priceType;
        private String couponId;
        private String cityCode;
        private String cityName;
        private int status;
        private String bastPackageType;
        private String memo;
        private String useableStart;
        private String useAbleEnd;
        private String userCouponId;
        private int lowLimitMoney;
        private int limitMoney;
        /**
         * Declared with the other ints, though its accessors come last in the class; like them it
         * reads 0 when never set.
         */
        private int realCouponMoney;
        private String lowLimitMoneyDesc;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns useAbleEnd exactly as stored; no parsing, format check or comparison with
         * useableStart happens in this class.
         */
        public String getUseAbleEnd() {
            return useAbleEnd;
        }

        public void setUseAbleEnd(String useAbleEnd) {
            this.useAbleEnd = useAbleEnd;
        }
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getLimitMoney() {
            return limitMoney;
        }

        public void setLimitMoney(int limitMoney) {
            this.limitMoney = limitMoney;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getConvertedAmounts() {
            return convertedAmounts;
        }

        public void setConvertedAmounts(String convertedAmounts) {
            this.convertedAmounts = convertedAmounts;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLowLimitMoneyDesc() {
            return lowLimitMoneyDesc;
        }

        public void setLowLimitMoneyDesc(String lowLimitMoneyDesc) {
            this.lowLimitMoneyDesc = lowLimitMoneyDesc;
        }

        public String getPriceTypeDesc() {
            return priceTypeDesc;
        }

        public void setPriceTypeDesc(String priceTypeDesc) {
            this.priceTypeDesc = priceTypeDesc;
        }

        public String getAreaInfo() {
            return areaInfo;
        }

        public void setAreaInfo(String areaInfo) {
            this.areaInfo = areaInfo;
        }

        public String getBastPackageType() {
            return bastPackageType;
        }

        public void setBastPackageType(String bastPackageType) {
            this.bastPackageType = bastPackageType;
        }

        public String getUseableStart() {
            return useableStart;
        }

        public void setUseableStart(String useableStart) {
            this.useableStart = useableStart;
        }

        public int getLowLimitMoney() {
            return lowLimitMoney;
        }

        public void setLowLimitMoney(int lowLimitMoney) {
            this.lowLimitMoney = lowLimitMoney;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public void setAmountDesc(String amountDesc) {
            this.amountDesc = amountDesc;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        /**
         * Stores any int, including negative values; no check ties it to amount, limitMoney or
         * lowLimitMoney.
         */
        public void setRealCouponMoney(int realCouponMoney) {
            this.realCouponMoney = realCouponMoney;
        }

        public int getRealCouponMoney() {
            return realCouponMoney;
        }
    }
}

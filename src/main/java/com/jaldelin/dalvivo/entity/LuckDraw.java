/*
 * Response bean for a draw result that wraps a single CouponBean, reached through getCoupon and
 * setCoupon. CouponBean is a flat holder of coupon data: amounts and limits, codes and ids, city
 * and area text, validity times and usage rules, each behind a plain getter and setter with no
 * logic or validation. Many of its fields are typed Object, so whatever was stored comes back
 * uncast and a reader must check the runtime type before using it. No field depends on another, so
 * setting one never updates a related one.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class LuckDraw extends BaseRespBean {

    /**
     * Null until setCoupon runs or a filler sets it, so callers must null-check getCoupon before
     * reading coupon fields.
     */
    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    /**
     * Static nested class, so it can be created without an enclosing LuckDraw instance; unlike its
     * outer class it does not extend BaseRespBean.
     */
    public static class CouponBean {

        /**
         * Held as an int, so any fractional part cannot be stored here, unlike limitMoney, which
         * is a double.
         */
        private int amount;
        /**
         * Typed Object, so it can hold any value, such as a String or a number; cast only after an
         * instanceof check.
         */
        private Object amountDesc;
        private String areaInfo;
        private Object bastPackageType;
        /**
         * cityCode is a String while cityName is an Object, so the two cannot be handled the same
         * way when reading.
         */
        private String cityCode;
        private Object cityName;
        private Object convertedAmounts;
        /**
         * couponCode and couponId are Strings, while userCouponId and userId further down are
         * Objects; compare them accordingly.
         */
        private String couponCode;
        private String couponId;
        private Object couponSendType;
        private Object couponType;
        /**
         * None of the time fields (createTime, startPeriodTime, endPeriodTime, useTime and the
         * usable and useable ones) has a date type, so each value comes back as it was stored and
         * any parsing is left to the reader.
         */
        private Object createTime;
        private Object deductionType;
        private Object distanceInKilometer;
        private Object endPeriodTime;
        private Object giveAdminId;
        private Object giveCause;
        private Object giveMemo;
        /**
         * A double, so sums and comparisons of such amounts can show floating-point rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
         */
        private double limitMoney;
        /**
         * The list fields are typed Object rather than List, so no element type is checked and a
         * reader must cast and check before iterating.
         */
        private Object listCouponConditionAll;
        private Object listCouponTakeRule;
        private Object lowLimitMoney;
        private Object lowLimitMoneyDesc;
        private String memo;
        private String name;
        private Object powerType;
        /**
         * priceType is a plain int while its companion priceTypeDesc is an Object; setting one
         * leaves the other as it was.
         */
        private int priceType;
        private Object priceTypeDesc;
        private Object realCouponMoney;
        private Object returnAddressDesc;
        private Object startPeriodTime;
        /**
         * state (Object) and status (int) are separate fields, and neither is derived from the
         * other.
         */
        private Object state;
        private int status;
        private Object takeAddressDesc;
        /**
         * Stored as text rather than a boolean, so readers must compare string values instead of
         * testing a flag.
         */
        private String takeBackSwitch;
        private Object timeInMinute;
        private Object unitDesc;
        /**
         * usableDateType and usabledays are ints and default to 0 when never set, so 0 is
         * indistinguishable from a missing value.
         */
        private int usableDateType;
        /**
         * usableStartTime and usableEndTime form one pair and useableStart and useableEnd another;
         * they are independent fields, and filling one pair leaves the other null.
         */
        private Object usableEndTime;
        private Object usableStartTime;
        private int usabledays;
        private Object useTime;
        private String useableDesc;
        private Object useableEnd;
        private String useableRequireDesc;
        /**
         * useableRequireLimited and useableRequireDesc are Strings while useableRequireValue and
         * userableRequireUnit are Objects, so a reader has to handle the value and its unit by
         * runtime type.
         */
        private String useableRequireLimited;
        private Object useableRequireValue;
        private Object useableStart;
        private Object userCouponId;
        private Object userId;
        private String userableCarTypeName;
        private Object userableRequireUnit;
        private String userableTimeLimited;

        /**
         * Returns 0 when nothing was set, since an int field cannot be null.
         */
        public int getAmount() {
            return amount;
        }

        public Object getAmountDesc() {
            return amountDesc;
        }

        public String getAreaInfo() {
            return areaInfo;
        }

        public Object getBastPackageType() {
            return bastPackageType;
        }

        public String getCityCode() {
            return cityCode;
        }

        /**
         * Returns Object, so callers expecting text must check the type before casting.
         */
        public Object getCityName() {
            return cityName;
        }

        public Object getConvertedAmounts() {
            return convertedAmounts;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public Object getCouponSendType() {
            return couponSendType;
        }

        public Object getCouponType() {
            return couponType;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getDeductionType() {
            return deductionType;
        }

        public Object getDistanceInKilometer() {
            return distanceInKilometer;
        }

        public Object getEndPeriodTime() {
            return endPeriodTime;
        }

        public Object getGiveAdminId() {
            return giveAdminId;
        }

        public Object getGiveCause() {
            return giveCause;
        }

        public Object getGiveMemo() {
            return giveMemo;
        }

        /**
         * Returns 0.0 when nothing was set, the default for a double field.
         */
        public double getLimitMoney() {
            return limitMoney;
        }

        public Object getListCouponConditionAll() {
            return listCouponConditionAll;
        }

        public Object getListCouponTakeRule() {
            return listCouponTakeRule;
        }

        public Object getLowLimitMoney() {
            return lowLimitMoney;
        }

        public Object getLowLimitMoneyDesc() {
            return lowLimitMoneyDesc;
        }

        public String getMemo() {
            return memo;
        }

        public String getName() {
            return name;
        }

        public Object getPowerType() {
            return powerType;
        }

        /**
         * Returns 0 when unset, so 0 cannot be told apart from an explicit 0.
         */
        public int getPriceType() {
            return priceType;
        }

        public Object getPriceTypeDesc() {
            return priceTypeDesc;
        }

        public Object getRealCouponMoney() {
            return realCouponMoney;
        }

        public Object getReturnAddressDesc() {
            return returnAddressDesc;
        }

        public Object getStartPeriodTime() {
            return startPeriodTime;
        }

        public Object getState() {
            return state;
        }

        /**
         * Returns 0 when unset, the int default, regardless of what state holds.
         */
        public int getStatus() {
            return status;
        }

        public Object getTakeAddressDesc() {
            return takeAddressDesc;
        }

        public String getTakeBackSwitch() {
            return takeBackSwitch;
        }

        public Object getTimeInMinute() {
            return timeInMinute;
        }

        public Object getUnitDesc() {
            return unitDesc;
        }

        /**
         * Returns 0 when unset, the int default.
         */
        public int getUsableDateType() {
            return usableDateType;
        }

        public Object getUsableEndTime() {
            return usableEndTime;
        }

        public Object getUsableStartTime() {
            return usableStartTime;
        }

        /**
         * Returns 0 when unset, the int default.
         */
        public int getUsabledays() {
            return usabledays;
        }

        public Object getUseTime() {
            return useTime;
        }

        public String getUseableDesc() {
            return useableDesc;
        }

        public Object getUseableEnd() {
            return useableEnd;
        }

        public String getUseableRequireDesc() {
            return useableRequireDesc;
        }

        public String getUseableRequireLimited() {
            return useableRequireLimited;
        }

        public Object getUseableRequireValue() {
            return useableRequireValue;
        }

        public Object getUseableStart() {
            return useableStart;
        }

        public Object getUserCouponId() {
            return userCouponId;
        }

        public Object getUserId() {
            return userId;
        }

        public String getUserableCarTypeName() {
            return userableCarTypeName;
        }

        public Object getUserableRequireUnit() {
            return userableRequireUnit;
        }

        public String getUserableTimeLimited() {
            return userableTimeLimited;
        }

        /**
         * Stores the value as given, with no range check, so negative amounts are accepted.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAmountDesc(Object amountDesc) {
            this.amountDesc = amountDesc;
        }

        public void setAreaInfo(String areaInfo) {
            this.areaInfo = areaInfo;
        }

        public void setBastPackageType(Object bastPackageType) {
            this.bastPackageType = bastPackageType;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public void setConvertedAmounts(Object convertedAmounts) {
            this.convertedAmounts = convertedAmounts;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponSendType(Object couponSendType) {
            this.couponSendType = couponSendType;
        }

        public void setCouponType(Object couponType) {
            this.couponType = couponType;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setDeductionType(Object deductionType) {
            this.deductionType = deductionType;
        }

        public void setDistanceInKilometer(Object distanceInKilometer) {
            this.distanceInKilometer = distanceInKilometer;
        }

        public void setEndPeriodTime(Object endPeriodTime) {
            this.endPeriodTime = endPeriodTime;
        }

        public void setGiveAdminId(Object giveAdminId) {
            this.giveAdminId = giveAdminId;
        }

        public void setGiveCause(Object giveCause) {
            this.giveCause = giveCause;
        }

        public void setGiveMemo(Object giveMemo) {
            this.giveMemo = giveMemo;
        }

        /**
         * Stored as given, with no rounding or range check.
         */
        public void setLimitMoney(double limitMoney) {
            this.limitMoney = limitMoney;
        }

        public void setListCouponConditionAll(Object listCouponConditionAll) {
            this.listCouponConditionAll = listCouponConditionAll;
        }

        public void setListCouponTakeRule(Object listCouponTakeRule) {
            this.listCouponTakeRule = listCouponTakeRule;
        }

        public void setLowLimitMoney(Object lowLimitMoney) {
            this.lowLimitMoney = lowLimitMoney;
        }

        public void setLowLimitMoneyDesc(Object lowLimitMoneyDesc) {
            this.lowLimitMoneyDesc = lowLimitMoneyDesc;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPowerType(Object powerType) {
            this.powerType = powerType;
        }

        /**
         * Any int is accepted; no check ties it to priceTypeDesc.
         */
        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setPriceTypeDesc(Object priceTypeDesc) {
            this.priceTypeDesc = priceTypeDesc;
        }

        public void setRealCouponMoney(Object realCouponMoney) {
            this.realCouponMoney = realCouponMoney;
        }

        public void setReturnAddressDesc(Object returnAddressDesc) {
            this.returnAddressDesc = returnAddressDesc;
        }

        public void setStartPeriodTime(Object startPeriodTime) {
            this.startPeriodTime = startPeriodTime;
        }

        public void setState(Object state) {
            this.state = state;
        }

        /**
         * Any int is accepted, and state is not changed.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTakeAddressDesc(Object takeAddressDesc) {
            this.takeAddressDesc = takeAddressDesc;
        }

        /**
         * Accepts any string, including null.
         */
        public void setTakeBackSwitch(String takeBackSwitch) {
            this.takeBackSwitch = takeBackSwitch;
        }

        public void setTimeInMinute(Object timeInMinute) {
            this.timeInMinute = timeInMinute;
        }

        public void setUnitDesc(Object unitDesc) {
            this.unitDesc = unitDesc;
        }

        public void setUsableDateType(int usableDateType) {
            this.usableDateType = usableDateType;
        }

        public void setUsableEndTime(Object usableEndTime) {
            this.usableEndTime = usableEndTime;
        }

        public void setUsableStartTime(Object usableStartTime) {
            this.usableStartTime = usableStartTime;
        }

        /**
         * Any int is accepted, including negative counts.
         */
        public void setUsabledays(int usabledays) {
            this.usabledays = usabledays;
        }

        public void setUseTime(Object useTime) {
            this.useTime = useTime;
        }

        public void setUseableDesc(String useableDesc) {
            this.useableDesc = useableDesc;
        }

        public void setUseableEnd(Object useableEnd) {
            this.useableEnd = useableEnd;
        }

        public void setUseableRequireDesc(String useableRequireDesc) {
            this.useableRequireDesc = useableRequireDesc;
        }

        public void setUseableRequireLimited(String useableRequireLimited) {
            this.useableRequireLimited = useableRequireLimited;
        }

        public void setUseableRequireValue(Object useableRequireValue) {
            this.useableRequireValue = useableRequireValue;
        }

        public void setUseableStart(Object useableStart) {
            this.useableStart = useableStart;
        }

        /**
         * Accepts any object, with no check against couponId or couponCode.
         */
        public void setUserCouponId(Object userCouponId) {
            this.userCouponId = userCouponId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public void setUserableCarTypeName(String userableCarTypeName) {
            this.userableCarTypeName = userableCarTypeName;
        }

        public void setUserableRequireUnit(Object userableRequireUnit) {
            this.userableRequireUnit = userableRequireUnit;
        }

        /**
         * Accepts any string, including null; userableTimeLimited has no link to the time fields.
         */
        public void setUserableTimeLimited(String userableTimeLimited) {
            this.userableTimeLimited = userableTimeLimited;
        }
    }
}

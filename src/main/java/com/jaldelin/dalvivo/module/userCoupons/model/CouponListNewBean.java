/*
 * Models a coupon list response as four lists of coupon entries, where each entry holds its
 * display strings and a nested detail block. Data comes in through the setters, or through
 * fastjson using the keys named in the JSONField annotations, and goes out through the getters.
 * Those getters replace a null list with a new empty ArrayList and a null String with "", so
 * callers can iterate and print without null checks. The nested detail object is the one reference
 * returned without such a default. The outer bean and both nested classes implement Serializable,
 * so a whole response can be passed on as one object.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response holder for the four coupon groups. The list fields stay null until set, and only the
 * getters hide that.
 */
public class CouponListNewBean extends BaseRespBean implements Serializable {

    /**
     * The four list fields share one element type and are handled the same way. Only their names
     * tell them apart.
     */
    private ArrayList<CouponNewBean> expireCouponVoList;

    private ArrayList<CouponNewBean> immCouponVoList;

    private ArrayList<CouponNewBean> recentCouponVoList;

    private ArrayList<CouponNewBean> wholeCouponVoList;


    public ArrayList<CouponNewBean> getExpireCouponVoList() {
        // A null field yields a fresh empty list that is not stored back. Items added to the
        // returned list are kept only after setExpireCouponVoList has installed a real list, and
        // each call on a null field returns a different instance.
        return expireCouponVoList == null ? new ArrayList<CouponNewBean>() : expireCouponVoList;
    }

    public ArrayList<CouponNewBean> getImmCouponVoList() {
        // Same null rule as getExpireCouponVoList: each call on a null field returns a new empty
        // list that is not stored.
        return immCouponVoList == null ? new ArrayList<CouponNewBean>() : immCouponVoList;
    }

    public ArrayList<CouponNewBean> getRecentCouponVoList() {
        // Same null rule: a fresh, unstored empty list while the field is null.
        return recentCouponVoList == null ? new ArrayList<CouponNewBean>() : recentCouponVoList;
    }

    public ArrayList<CouponNewBean> getWholeCouponVoList() {
        // Same null rule: a fresh, unstored empty list while the field is null.
        return wholeCouponVoList == null ? new ArrayList<CouponNewBean>() : wholeCouponVoList;
    }

    public void setExpireCouponVoList(ArrayList<CouponNewBean> expireCouponVoList) {
        // Stores the given list itself, so later changes the caller makes to it show through the
        // getter. Passing null brings back the empty-list default on reads.
        this.expireCouponVoList = expireCouponVoList;
    }

    public void setImmCouponVoList(ArrayList<CouponNewBean> immCouponVoList) {
        this.immCouponVoList = immCouponVoList;
    }

    public void setRecentCouponVoList(ArrayList<CouponNewBean> recentCouponVoList) {
        this.recentCouponVoList = recentCouponVoList;
    }

    public void setWholeCouponVoList(ArrayList<CouponNewBean> wholeCouponVoList) {
        this.wholeCouponVoList = wholeCouponVoList;
    }


    /**
     * One coupon entry. Distances, times and parking counts are all kept as Strings, so any
     * arithmetic or comparison on them must parse the text first.
     */
    public static class CouponNewBean extends BaseRespBean implements Serializable {

        /**
         * Unlike the fields below, businessKind has no JSONField annotation, so its JSON key comes
         * from fastjson's default naming of the getter and setter pair.
         */
        private String businessKind;
        /**
         * Each annotation names the same key as its field. Renaming a field therefore keeps the
         * JSON key unchanged as long as the annotation stays.
         */
        @JSONField(name = "businessType")
        private String businessType;
        @JSONField(name = "companyId")
        private String companyId;
        @JSONField(name = "companyName")
        private String companyName;
        @JSONField(name = "couponDetailInfo")
        private CouponListNewBean.CouponDetailInfoBean couponDetailInfo;
        @JSONField(name = "couponStatusDesc")
        private String couponStatusDesc;
        @JSONField(name = "couponUseDesc")
        private String couponUseDesc;
        /**
         * The plain distance is followed by a "New" value that has its own unit string. Each
         * getter defaults to "" on its own, so a value can be present while its unit reads as
         * empty.
         */
        @JSONField(name = "distanceInKilometer")
        private String distanceInKilometer;
        @JSONField(name = "distanceInKilometerNew")
        private String distanceInKilometerNew;
        @JSONField(name = "distanceInKilometerNewUnit")
        private String distanceInKilometerNewUnit;


        @JSONField(name = "logoImage")
        private String logoImage;
        @JSONField(name = "logoName")
        private String logoName;
        @JSONField(name = "powerType")
        private String powerType;
        @JSONField(name = "returnAddressDesc")
        private String returnAddressDesc;
        @JSONField(name = "returnParking")
        private String returnParking;
        @JSONField(name = "returnParkingNum")
        private String returnParkingNum;
        @JSONField(name = "sortUseableEnd")
        private String sortUseableEnd;
        @JSONField(name = "takeAddressDesc")
        private String takeAddressDesc;
        @JSONField(name = "takeBackSwitch")
        private String takeBackSwitch;
        @JSONField(name = "takeBackTime")
        private String takeBackTime;
        @JSONField(name = "takeParking")
        private String takeParking;
        @JSONField(name = "takeParkingNum")
        private String takeParkingNum;
        /**
         * Same pattern as the distance fields: a plain time, a "New" time, and a separate unit
         * string, each defaulted to "" on its own.
         */
        @JSONField(name = "timeInMinute")
        private String timeInMinute;
        @JSONField(name = "timeInMinuteNew")
        private String timeInMinuteNew;
        @JSONField(name = "timeInMinuteNewUnit")
        private String timeInMinuteNewUnit;
        @JSONField(name = "timeLimitDes")
        private String timeLimitDes;
        @JSONField(name = "useAbleEndNew")
        private String useAbleEndNew;
        @JSONField(name = "useableEnd")
        private String useableEnd;

        /**
         * Has no JSONField mapping. It starts false for every newly constructed entry and changes
         * only through setOpen.
         */
        private boolean isOpen = false;

        public String getBusinessKind() {
            // Every String getter in this class turns null into "". Callers therefore cannot tell
            // a missing value from an empty one.
            return businessKind == null ? "" : businessKind;
        }

        public String getBusinessType() {
            return businessType == null ? "" : businessType;
        }

        public String getCompanyId() {
            return companyId == null ? "" : companyId;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public CouponListNewBean.CouponDetailInfoBean getCouponDetailInfo() {
            // Returns the stored reference as it is, possibly null, unlike every String getter in
            // this class. Check it before calling its getters.
            return couponDetailInfo;
        }

        public String getCouponStatusDesc() {
            return couponStatusDesc == null ? "" : couponStatusDesc;
        }

        public String getCouponUseDesc() {
            return couponUseDesc == null ? "" : couponUseDesc;
        }

        public String getDistanceInKilometer() {
            return distanceInKilometer == null ? "" : distanceInKilometer;
        }

        public String getDistanceInKilometerNew() {
            return distanceInKilometerNew == null ? "" : distanceInKilometerNew;
        }

        public String getDistanceInKilometerNewUnit() {
            return distanceInKilometerNewUnit == null ? "" : distanceInKilometerNewUnit;
        }

        public String getLogoImage() {
            return logoImage == null ? "" : logoImage;
        }

        public String getLogoName() {
            return logoName == null ? "" : logoName;
        }

        public String getPowerType() {
            return powerType == null ? "" : powerType;
        }

        public String getReturnAddressDesc() {
            return returnAddressDesc == null ? "" : returnAddressDesc;
        }

        public String getReturnParking() {
            return returnParking == null ? "" : returnParking;
        }

        public String getReturnParkingNum() {
            return returnParkingNum == null ? "" : returnParkingNum;
        }

        public String getSortUseableEnd() {
            return sortUseableEnd == null ? "" : sortUseableEnd;
        }

        public String getTakeAddressDesc() {
            return takeAddressDesc == null ? "" : takeAddressDesc;
        }

        public String getTakeBackSwitch() {
            return takeBackSwitch == null ? "" : takeBackSwitch;
        }

        public String getTakeBackTime() {
            return takeBackTime == null ? "" : takeBackTime;
        }

        public String getTakeParking() {
            return takeParking == null ? "" : takeParking;
        }

        public String getTakeParkingNum() {
            return takeParkingNum == null ? "" : takeParkingNum;
        }

        public String getTimeInMinute() {
            return timeInMinute == null ? "" : timeInMinute;
        }

        public String getTimeInMinuteNew() {
            return timeInMinuteNew == null ? "" : timeInMinuteNew;
        }

        public String getTimeInMinuteNewUnit() {
            return timeInMinuteNewUnit == null ? "" : timeInMinuteNewUnit;
        }

        public String getTimeLimitDes() {
            return timeLimitDes == null ? "" : timeLimitDes;
        }

        public String getUseAbleEndNew() {
            return useAbleEndNew == null ? "" : useAbleEndNew;
        }

        public String getUseableEnd() {
            return useableEnd == null ? "" : useableEnd;
        }

        /**
         * Reports the flag last given to setOpen, or false if setOpen was never called.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setBusinessKind(String businessKind) {
            // Setters store values unchanged, including null. The "" default is applied only when
            // reading.
            this.businessKind = businessKind;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCouponDetailInfo(CouponListNewBean.CouponDetailInfoBean couponDetailInfo) {
            this.couponDetailInfo = couponDetailInfo;
        }

        public void setCouponStatusDesc(String couponStatusDesc) {
            this.couponStatusDesc = couponStatusDesc;
        }

        public void setCouponUseDesc(String couponUseDesc) {
            this.couponUseDesc = couponUseDesc;
        }

        public void setDistanceInKilometer(String distanceInKilometer) {
            this.distanceInKilometer = distanceInKilometer;
        }

        public void setDistanceInKilometerNew(String distanceInKilometerNew) {
            this.distanceInKilometerNew = distanceInKilometerNew;
        }

        public void setDistanceInKilometerNewUnit(String distanceInKilometerNewUnit) {
            this.distanceInKilometerNewUnit = distanceInKilometerNewUnit;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public void setLogoName(String logoName) {
            this.logoName = logoName;
        }

        /**
         * Named setOpen instead of setIsOpen. Together with isOpen() it forms a JavaBeans boolean
         * property named open.
         */
        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setPowerType(String powerType) {
            this.powerType = powerType;
        }

        public void setReturnAddressDesc(String returnAddressDesc) {
            this.returnAddressDesc = returnAddressDesc;
        }

        public void setReturnParking(String returnParking) {
            this.returnParking = returnParking;
        }

        public void setReturnParkingNum(String returnParkingNum) {
            this.returnParkingNum = returnParkingNum;
        }

        public void setSortUseableEnd(String sortUseableEnd) {
            this.sortUseableEnd = sortUseableEnd;
        }

        public void setTakeAddressDesc(String takeAddressDesc) {
            this.takeAddressDesc = takeAddressDesc;
        }

        public void setTakeBackSwitch(String takeBackSwitch) {
            this.takeBackSwitch = takeBackSwitch;
        }

        public void setTakeBackTime(String takeBackTime) {
            this.takeBackTime = takeBackTime;
        }

        public void setTakeParking(String takeParking) {
            this.takeParking = takeParking;
        }

        public void setTakeParkingNum(String takeParkingNum) {
            this.takeParkingNum = takeParkingNum;
        }

        public void setTimeInMinute(String timeInMinute) {
            this.timeInMinute = timeInMinute;
        }

        public void setTimeInMinuteNew(String timeInMinuteNew) {
            this.timeInMinuteNew = timeInMinuteNew;
        }

        public void setTimeInMinuteNewUnit(String timeInMinuteNewUnit) {
            this.timeInMinuteNewUnit = timeInMinuteNewUnit;
        }

        public void setTimeLimitDes(String timeLimitDes) {
            this.timeLimitDes = timeLimitDes;
        }

        public void setUseAbleEndNew(String useAbleEndNew) {
            this.useAbleEndNew = useAbleEndNew;
        }

        public void setUseableEnd(String useableEnd) {
            this.useableEnd = useableEnd;
        }
    }

    /**
     * Detail block nested in each coupon entry. Its String getters also map null to "", unlike
     * CouponSolteRiaDetailInfo, which has the same fields but returns them as they are.
     */
    public static class CouponDetailInfoBean extends BaseRespBean implements Serializable {

        /**
         * Each field of the detail block carries a JSONField annotation naming its own key. Fields
         * stay null until parsed or set.
         */
        @JSONField(name = "couponId")
        private String couponId;
        @JSONField(name = "couponName")
        private String couponName;
        @JSONField(name = "couponType")
        private String couponType;
        @JSONField(name = "couponTypeDesc")
        private String couponTypeDesc;
        @JSONField(name = "cutOffTimeDesc")
        private String cutOffTimeDesc;
        @JSONField(name = "discountDesc")
        private String discountDesc;
        @JSONField(name = "lowLimitMoneyDesc")
        private String lowLimitMoneyDesc;
        @JSONField(name = "moreRemark")
        private String moreRemark;
        @JSONField(name = "subRemark")
        private String subRemark;
        @JSONField(name = "unitDesc")
        private String unitDesc;
        @JSONField(name = "userCouponId")
        private String userCouponId;

        public String getCouponId() {
            return couponId == null ? "" : couponId;
        }

        public String getCouponName() {
            return couponName == null ? "" : couponName;
        }

        public String getCouponType() {
            return couponType == null ? "" : couponType;
        }

        public String getCouponTypeDesc() {
            return couponTypeDesc == null ? "" : couponTypeDesc;
        }

        public String getCutOffTimeDesc() {
            return cutOffTimeDesc == null ? "" : cutOffTimeDesc;
        }

        public String getDiscountDesc() {
            return discountDesc == null ? "" : discountDesc;
        }

        public String getLowLimitMoneyDesc() {
            return lowLimitMoneyDesc == null ? "" : lowLimitMoneyDesc;
        }

        public String getMoreRemark() {
            return moreRemark == null ? "" : moreRemark;
        }

        public String getSubRemark() {
            return subRemark == null ? "" : subRemark;
        }

        public String getUnitDesc() {
            return unitDesc == null ? "" : unitDesc;
        }

        public String getUserCouponId() {
            return userCouponId == null ? "" : userCouponId;
        }

        /**
         * Storing null here reads back as "" through the matching getter.
         */
        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCouponTypeDesc(String couponTypeDesc) {
            this.couponTypeDesc = couponTypeDesc;
        }

        public void setCutOffTimeDesc(String cutOffTimeDesc) {
            this.cutOffTimeDesc = cutOffTimeDesc;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public void setLowLimitMoneyDesc(String lowLimitMoneyDesc) {
            this.lowLimitMoneyDesc = lowLimitMoneyDesc;
        }

        public void setMoreRemark(String moreRemark) {
            this.moreRemark = moreRemark;
        }

        public void setSubRemark(String subRemark) {
            this.subRemark = subRemark;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }
    }

}

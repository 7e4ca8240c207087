/*
 * Holds eleven string fields describing one coupon, each with a plain getter and setter, and
 * carries them across a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel is read by position. A field added to one side therefore has to
 * be added at the same place on the other.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CouponDetailInfo extends BaseRespBean implements Parcelable {

    private String couponId;
    private String discountDesc;
    private String couponTypeDesc;
    private String couponName;
    private String cutOffTimeDesc;
    private String lowLimitMoneyDesc;
    private String moreRemark;
    private String unitDesc;
    private String couponType;
    private String userCouponId;
    private String subRemark;

    public CouponDetailInfo() {
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setCouponTypeDesc(String couponTypeDesc) {
        this.couponTypeDesc = couponTypeDesc;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCutOffTimeDesc(String cutOffTimeDesc) {
        this.cutOffTimeDesc = cutOffTimeDesc;
    }

    public void setLowLimitMoneyDesc(String lowLimitMoneyDesc) {
        this.lowLimitMoneyDesc = lowLimitMoneyDesc;
    }

    public void setMoreRemark(String moreRemark) {
        this.moreRemark = moreRemark;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setSubRemark(String subRemark) {
        this.subRemark = subRemark;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getCouponTypeDesc() {
        return couponTypeDesc;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCutOffTimeDesc() {
        return cutOffTimeDesc;
    }

    public String getLowLimitMoneyDesc() {
        return lowLimitMoneyDesc;
    }

    public String getMoreRemark() {
        return moreRemark;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getSubRemark() {
        return subRemark;
    }

    /**
     * Used by the Android Parcelable machinery to rebuild a CouponDetailInfo from a Parcel through
     * the Parcel constructor, and to allocate typed arrays of a requested size.
     */
    public static final Creator<CouponDetailInfo> CREATOR = new Creator<CouponDetailInfo>() {
        @Override
        public CouponDetailInfo createFromParcel(Parcel in) {
            return new CouponDetailInfo(in);
        }

        @Override
        public CouponDetailInfo[] newArray(int size) {
            return new CouponDetailInfo[size];
        }
    };

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eleven fields as strings in declaration order. writeString accepts null, which
     * readString returns as null on the other side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(couponId);
        parcel.writeString(discountDesc);
        parcel.writeString(couponTypeDesc);
        parcel.writeString(couponName);
        parcel.writeString(cutOffTimeDesc);
        parcel.writeString(lowLimitMoneyDesc);
        parcel.writeString(moreRemark);
        parcel.writeString(unitDesc);
        parcel.writeString(couponType);
        parcel.writeString(userCouponId);
        parcel.writeString(subRemark);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Since every field is a
     * string, swapping two lines would not fail but would silently swap the two values.
     */
    public CouponDetailInfo(Parcel in) {
        couponId = in.readString();
        discountDesc = in.readString();
        couponTypeDesc = in.readString();
        couponName = in.readString();
        cutOffTimeDesc = in.readString();
        lowLimitMoneyDesc = in.readString();
        moreRemark = in.readString();
        unitDesc = in.readString();
        couponType = in.readString();
        userCouponId = in.readString();
        subRemark = in.readString();
    }

}

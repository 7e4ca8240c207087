/*
 * Carries the ids a payment request needs (order, coupon, user coupon, activity and activity
 * version) plus a lastChoose string, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor write and read the six strings in one fixed order, and
 * CREATOR calls that constructor to rebuild an instance.
 */
package com.jaldelin.dalvivo.module.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class OrderPay extends BaseRespBean implements Parcelable {
    public String orderId;
    public String couponId;
    public String userCouponId;
    public String activityVersionId;
    public String activityId;
    public String lastChoose;

    /**
     * Leaves every field null; the Parcel constructor is the one that fills all six fields.
     */
    public OrderPay() {
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityVersionId() {
        return activityVersionId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getLastChoose() {
        return lastChoose;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityVersionId(String activityVersionId) {
        this.activityVersionId = activityVersionId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setLastChoose(String lastChoose) {
        this.lastChoose = lastChoose;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every parceled field is a plain string and none holds a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; adding a field means writing
        // and reading it at the same position in both, or later strings land in the wrong fields.
        dest.writeString(this.orderId);
        dest.writeString(this.couponId);
        dest.writeString(this.userCouponId);
        dest.writeString(this.activityVersionId);
        dest.writeString(this.activityId);
        dest.writeString(this.lastChoose);
    }

    public OrderPay(Parcel in) {
        this.orderId = in.readString();
        this.couponId = in.readString();
        this.userCouponId = in.readString();
        this.activityVersionId = in.readString();
        this.activityId = in.readString();
        this.lastChoose = in.readString();

    }

    public static final Creator<OrderPay> CREATOR = new Creator<OrderPay>() {
        @Override
        public OrderPay createFromParcel(Parcel in) {
            return new OrderPay(in);
        }

        @Override
        public OrderPay[] newArray(int size) {
            // Returns an array of nulls of the given length, as the Parcelable.Creator contract
            // expects.
            return new OrderPay[size];
        }
    };
}

/*
 * Wraps a coupon page response whose only state is pageInfo. writeToParcel and the Parcel
 * constructor carry it as a nested Parcelable.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CouponBean extends BaseRespBean implements Parcelable {

    public CouponListEntity pageInfo;

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public CouponBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(pageInfo, i);
    }

    public CouponBean(Parcel in) {
        // The CouponListEntity class loader lets readParcelable locate that class's CREATOR when
        // rebuilding the nested object.
        pageInfo = in.readParcelable(CouponListEntity.class.getClassLoader());
    }

}

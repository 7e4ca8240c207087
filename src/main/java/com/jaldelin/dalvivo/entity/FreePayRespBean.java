/*
 * Holds a free-pay result: an int code and its description, both public fields that also have
 * accessors. It is Parcelable: it writes the code, then the description, and CREATOR rebuilds an
 * instance by reading them back in that order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Description: 车服包月返回
 */

public class FreePayRespBean extends BaseRespBean implements Parcelable {

    /**
     * Public, so callers can bypass the setter; it defaults to 0, which the field's comment maps
     * to not free.
     */
    public int isFree; // 是否免费 0 不免费 1免费 2抵扣
    public String isFreeDesc; // 描述

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getIsFreeDesc() {
        return isFreeDesc;
    }

    public void setIsFreeDesc(String isFreeDesc) {
        this.isFreeDesc = isFreeDesc;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // FreePayRespBean(Parcel) reads an int and then a string, so both sides must keep this
        // order.
        dest.writeInt(this.isFree);
        dest.writeString(this.isFreeDesc);
    }

    public FreePayRespBean() {
    }

    public FreePayRespBean(Parcel in) {
        this.isFree = in.readInt();
        this.isFreeDesc = in.readString();
    }

    public static final Parcelable.Creator<FreePayRespBean> CREATOR = new Parcelable.Creator<FreePayRespBean>() {
        @Override
        public FreePayRespBean createFromParcel(Parcel source) {
            return new FreePayRespBean(source);
        }

        @Override
        public FreePayRespBean[] newArray(int size) {
            return new FreePayRespBean[size];
        }
    };
}

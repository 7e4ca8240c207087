/*
 * Wraps a rule text and a list of DepositStateEntity entries behind getters and setters, and
 * parcels both. The string is written first and then the list, and the Parcel constructor reads
 * them back in that order via CREATOR.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Describe:获取用户账号默认保证金接口
 */
public class DepositStateRespBean extends BaseRespBean implements Parcelable {
    /*免保证金相关文案说明*/
    private String ruleDesc;
    /*保证金列表集合*/
    private List<DepositStateEntity> depositList;

    public static final Parcelable.Creator<DepositStateRespBean> CREATOR = new Creator<DepositStateRespBean>() {
        @Override
        public DepositStateRespBean createFromParcel(Parcel source) {
            return new DepositStateRespBean(source);
        }

        @Override
        public DepositStateRespBean[] newArray(int size) {
            return new DepositStateRespBean[size];
        }
    };

    /**
     * Returns the shared static CREATOR.
     */
    public static Creator<DepositStateRespBean> getCREATOR() {
        return CREATOR;
    }

    public List<DepositStateEntity> getDepositList() {
        return depositList;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setDepositList(List<DepositStateEntity> depositList) {
        this.depositList = depositList;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ruleDesc);
        // writeTypedList writes the count and then each entry's own writeToParcel output, without
        // class names. A null list is written as -1 and read back as null.
        dest.writeTypedList(depositList);
    }

    public DepositStateRespBean() {
    }

    public DepositStateRespBean(Parcel parcel) {
        ruleDesc = parcel.readString();
        // createTypedArrayList rebuilds each element with DepositStateEntity.CREATOR, so the
        // element type here must match what was written.
        depositList = parcel.createTypedArrayList(DepositStateEntity.CREATOR);
    }
}

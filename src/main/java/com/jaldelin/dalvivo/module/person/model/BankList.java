/*
 * Parcelable response bean for the user's real name and the list of banks they can choose. The
 * list is written with writeTypedList and rebuilt with createTypedArrayList using
 * BankBean.CREATOR, so BankBean must itself be Parcelable. The name is written before the list,
 * and the Parcel constructor reads them back in that same order.
 */
package com.jaldelin.dalvivo.module.person.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;

public class BankList extends BaseRespBean implements Parcelable {
    /**
     * 真实姓名
     */
    private String userRealName;
    /**
     * 银行列表
     */
    private ArrayList<BankBean> bankList;

    public ArrayList<BankBean> getBankList() {
        return bankList;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setBankList(ArrayList<BankBean> bankList) {
        this.bankList = bankList;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public BankList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userRealName);
        // For a null list Parcel writes a -1 length marker, and createTypedArrayList then returns
        // null, so null survives the round trip.
        dest.writeTypedList(this.bankList);
    }

    public BankList(Parcel in) {
        this.userRealName = in.readString();
        // Always builds a new ArrayList from the Parcel data, rather than refilling an existing
        // one.
        this.bankList = in.createTypedArrayList(BankBean.CREATOR);
    }

    public static final Parcelable.Creator<BankList> CREATOR = new Parcelable.Creator<BankList>() {
        @Override
        public BankList createFromParcel(Parcel source) {
            return new BankList(source);
        }

        @Override
        public BankList[] newArray(int size) {
            return new BankList[size];
        }
    };
}

/*
 * Response model holding a list of deposit history entries, made Parcelable so it can be passed in
 * Intents or bundles. The list is written and read as a generic list, and each element is
 * unparceled with DepositHistoryListBean's class loader.
 */
package com.jaldelin.dalvivo.module.UserDeposit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class DepositDatilsBean extends BaseRespBean implements Parcelable{

    private List<DepositHistoryListBean> depositHistoryList;

    public DepositDatilsBean() {
    }

    /**
     * Rebuilds the list from the parcel into a new ArrayList, so a null list written by writeList
     * comes back as an empty list rather than null. Only the history list crosses the parcel, so
     * any state held by BaseRespBean is not restored.
     */
    public DepositDatilsBean(Parcel in) {
        depositHistoryList = new ArrayList();
        in.readList(depositHistoryList, DepositHistoryListBean.class.getClassLoader());
    }

    public static final Creator<DepositDatilsBean> CREATOR = new Creator<DepositDatilsBean>() {
        @Override
        public DepositDatilsBean createFromParcel(Parcel in) {
            return new DepositDatilsBean(in);
        }

        @Override
        public DepositDatilsBean[] newArray(int size) {
            return new DepositDatilsBean[size];
        }
    };

    public List<DepositHistoryListBean> getDepositHistoryList() {
        return depositHistoryList;
    }

    public void setDepositHistoryList(List<DepositHistoryListBean> depositHistoryList) {
        this.depositHistoryList = depositHistoryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This single list is the whole wire format. Any field added here must be read in the
        // Parcel constructor at the same position.
        parcel.writeList(depositHistoryList);
    }
}

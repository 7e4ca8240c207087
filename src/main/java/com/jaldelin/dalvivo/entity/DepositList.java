/*
 * Bundles the basic deposit state with a list of DepositListEntity items and makes both
 * Parcelable. writeToParcel writes the int state first and the typed list second. The Parcel
 * constructor reads them in that order, using DepositListEntity.CREATOR.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class DepositList extends BaseRespBean implements Parcelable {

    /**
     * Defaults to 0 when unset, which matches the first listed code, so an unset value cannot be
     * told apart from a real 0.
     */
    private int basicDepositState;// 基础押金状态(0=待缴纳;1=审核中;2=已退款;3=审核通过;4=审核失败)

    private List<DepositListEntity> depositList;

    public DepositList() {
    }

    public DepositList(Parcel in) {
        this.basicDepositState = in.readInt();
        this.depositList = in.createTypedArrayList(DepositListEntity.CREATOR);
    }

    public static final Creator<DepositList> CREATOR = new Creator<DepositList>() {
        @Override
        public DepositList createFromParcel(Parcel source) {
            return new DepositList(source);
        }

        @Override
        public DepositList[] newArray(int size) {
            return new DepositList[size];
        }
    };

    public int getBasicDepositState() {
        return basicDepositState;
    }

    public List<DepositListEntity> getDepositList() {
        return depositList;
    }

    public void setBasicDepositState(int basicDepositState) {
        this.basicDepositState = basicDepositState;
    }

    public void setDepositList(List<DepositListEntity> depositList) {
        this.depositList = depositList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes would make the reader take the start of the list data as the
        // state.
        dest.writeInt(this.basicDepositState);
        dest.writeTypedList(this.depositList);
    }
}

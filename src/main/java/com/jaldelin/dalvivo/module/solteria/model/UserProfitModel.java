/*
 * Holds three amounts as strings: total earnings, total withdrawn and commission. The object can
 * be passed both as Serializable and as Android's Parcelable. writeToParcel writes the three
 * strings in a fixed order, and the Parcel constructor reads them back in the same order, so the
 * two must change together.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class UserProfitModel extends BaseRespBean implements Serializable,Parcelable{

    private String totalEarningsAmount;
    private String totalWithdrawAmount;
    private String commissionAmount;

    /**
     * This no-argument constructor leaves all three amounts null.
     */
    public UserProfitModel() {
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getTotalEarningsAmount() {
        return totalEarningsAmount;
    }

    public String getTotalWithdrawAmount() {
        return totalWithdrawAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setTotalEarningsAmount(String totalEarningsAmount) {
        this.totalEarningsAmount = totalEarningsAmount;
    }

    public void setTotalWithdrawAmount(String totalWithdrawAmount) {
        this.totalWithdrawAmount = totalWithdrawAmount;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is earnings, withdrawn, commission. If it changes without the same
        // change in UserProfitModel(Parcel), values land in the wrong fields.
        dest.writeString(totalEarningsAmount);
        dest.writeString(totalWithdrawAmount);
        dest.writeString(commissionAmount);
    }
    public UserProfitModel(Parcel in) {
        totalEarningsAmount = in.readString();
        totalWithdrawAmount = in.readString();
        commissionAmount = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel hands off
     * to the Parcel constructor.
     */
    public static final Creator<UserProfitModel> CREATOR = new Creator<UserProfitModel>() {
        @Override
        public UserProfitModel createFromParcel(Parcel in) {
            return new UserProfitModel(in);
        }

        @Override
        public UserProfitModel[] newArray(int size) {
            return new UserProfitModel[size];
        }
    };
}

/*
 * Holds an estimated amount, an original amount and a URL for the amount breakdown, all as
 * strings, and makes them Parcelable. writeToParcel and the Parcel constructor handle the three
 * fields in the same order, and CREATOR builds copies through that constructor.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class EstimateAmountEntity extends BaseRespBean implements Parcelable {

    /**
     * 预估金额
     */
    private String amount;


    /**
     * This is the second value in the parcel order, between amount and preAmountUrl; it is kept as
     * text like the other amount.
     */
    private String originalAmount;

    /**
     * 预估金额明细URL
     */
    private String preAmountUrl;


    public String getAmount() {
        return amount;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public String getPreAmountUrl() {
        return preAmountUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPreAmountUrl(String preAmountUrl) {
        this.preAmountUrl = preAmountUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.originalAmount);
        dest.writeString(this.preAmountUrl);
    }

    public EstimateAmountEntity() {
    }

    public EstimateAmountEntity(Parcel in) {
        this.amount = in.readString();
        this.originalAmount = in.readString();
        this.preAmountUrl = in.readString();
    }

    /**
     * Found by name when Android rebuilds the entity from a Parcel; createFromParcel calls the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<EstimateAmountEntity> CREATOR = new Parcelable.Creator<EstimateAmountEntity>() {
        @Override
        public EstimateAmountEntity createFromParcel(Parcel source) {
            return new EstimateAmountEntity(source);
        }

        @Override
        public EstimateAmountEntity[] newArray(int size) {
            return new EstimateAmountEntity[size];
        }
    };
}

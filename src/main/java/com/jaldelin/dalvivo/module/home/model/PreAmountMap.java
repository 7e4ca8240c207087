/*
 * Holds three strings and passes them between Android components as a Parcelable; writeToParcel
 * and the Parcel constructor handle the same three strings in the same order.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PreAmountMap implements Parcelable {

    private String amount;
    private String originalAmount;
    private String preAmountUrl;

    public PreAmountMap() {
    }

    /**
     * createFromParcel goes through the Parcel constructor below, which must read in
     * writeToParcel's order.
     */
    public static final Creator<PreAmountMap> CREATOR = new Creator<PreAmountMap>() {
        @Override
        public PreAmountMap createFromParcel(Parcel in) {
            return new PreAmountMap(in);
        }

        @Override
        public PreAmountMap[] newArray(int size) {
            return new PreAmountMap[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getPreAmountUrl() {
        return preAmountUrl;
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
        // The order amount, originalAmount, preAmountUrl must match the reads in the Parcel
        // constructor. A null string is written and read back as null.
        dest.writeString(amount);
        dest.writeString(originalAmount);
        dest.writeString(preAmountUrl);
    }
    public PreAmountMap(Parcel in) {
        amount = in.readString();
        originalAmount = in.readString();
        preAmountUrl = in.readString();

    }
}

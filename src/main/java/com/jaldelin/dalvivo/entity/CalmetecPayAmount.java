/*
 * Holds three amount strings and a list of PayTypeEntity options, and passes them between
 * components as a Parcelable. writeToParcel writes chargeAmount, depositStandardAmount and
 * payAmount, then the list through each PayTypeEntity's own writeToParcel. The Parcel constructor
 * reads them back in the same order and uses PayTypeEntity.CREATOR to rebuild each option. Amounts
 * stay strings the whole way, so nothing here parses or rounds them.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CalmetecPayAmount extends BaseRespBean implements Parcelable {
    public static final Creator<CalmetecPayAmount> CREATOR = new Creator<CalmetecPayAmount>() {
        @Override
        public CalmetecPayAmount createFromParcel(Parcel in) {
            return new CalmetecPayAmount(in);
        }

        @Override
        public CalmetecPayAmount[] newArray(int size) {
            return new CalmetecPayAmount[size];
        }
    };
    private String chargeAmount;
    private String depositStandardAmount;
    private String payAmount;
    private List<PayTypeEntity> viewList;

    public CalmetecPayAmount() {
    }

    public CalmetecPayAmount(Parcel in) {
        chargeAmount = in.readString();
        depositStandardAmount = in.readString();
        payAmount = in.readString();
        // Relies on PayTypeEntity's write order and read order matching each other; a mismatch
        // there would corrupt every option in this list.
        viewList = in.createTypedArrayList(PayTypeEntity.CREATOR);
    }

    public String getDepositStandardAmount() {
        return depositStandardAmount;
    }

    public void setDepositStandardAmount(String depositStandardAmount) {
        this.depositStandardAmount = depositStandardAmount;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<PayTypeEntity> getViewList() {
        return viewList;
    }

    public void setViewList(List<PayTypeEntity> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chargeAmount);
        dest.writeString(this.depositStandardAmount);
        dest.writeString(this.payAmount);
        // Written last, so the Parcel constructor reads it last too; a null list comes back as
        // null rather than empty.
        dest.writeTypedList(this.viewList);
    }
}

/*
 * Holds a payment amount, a balance amount and a list of PayTypeEntity options, and makes them
 * Parcelable. The list is written with writeList and read back into a freshly allocated ArrayList.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class OrderPayAmount extends BaseRespBean implements Parcelable {
    private String payAmount;
    private String balanceAmount;
    /**
     * Parcelled through writeList and readList rather than the typed-list calls.
     */
    private List<PayTypeEntity> viewList;

    public OrderPayAmount() {
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public List<PayTypeEntity> getViewList() {
        return viewList;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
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
        // payAmount, balanceAmount and viewList go into the parcel in the order the
        // constructor reads them back.
        dest.writeString(this.payAmount);
        dest.writeString(this.balanceAmount);
        // writeList writes each element through writeValue, recording its type for every item.
        // Each PayTypeEntity must therefore be a kind of value that Parcel can write.
        dest.writeList(this.viewList);
    }

    public OrderPayAmount(Parcel in) {
        this.payAmount = in.readString();
        this.balanceAmount = in.readString();
        // A new list is always allocated before reading. If a null list was written, readList adds
        // nothing, so the restored viewList is empty rather than null.
        this.viewList = new ArrayList<PayTypeEntity>();
        // The PayTypeEntity class loader is used to resolve the element classes recorded by
        // writeList.
        in.readList(this.viewList, PayTypeEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderPayAmount> CREATOR =
            new Parcelable.Creator<OrderPayAmount>() {
                @Override
                public OrderPayAmount createFromParcel(Parcel source) {
                    return new OrderPayAmount(source);
                }

                @Override
                public OrderPayAmount[] newArray(int size) {
                    return new OrderPayAmount[size];
                }
            };
}

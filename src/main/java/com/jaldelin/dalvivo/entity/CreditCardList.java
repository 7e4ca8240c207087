/*
 * Wraps a list of CreditListEntity so it can be passed in a Parcel. writeToParcel uses writeList.
 * The Parcel constructor creates an ArrayList, assigns it to the field and fills it with readList
 * using CreditListEntity's class loader. The two sides therefore pair the generic list calls
 * rather than the typed ones.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class CreditCardList extends BaseRespBean implements Parcelable {

    //  代信用卡列表
    private List<CreditListEntity> creditCardList;

    public CreditCardList() {
    }

    public CreditCardList(Parcel in) {
        // The assignment inside the argument sets the field before readList fills it, so after
        // unparceling the field holds an ArrayList, never null.
        in.readList(this.creditCardList = new ArrayList<>(), CreditListEntity.class.getClassLoader());
    }

    public static final Creator<CreditCardList> CREATOR = new Creator<CreditCardList>() {
        @Override
        public CreditCardList createFromParcel(Parcel source) {
            return new CreditCardList(source);
        }

        @Override
        public CreditCardList[] newArray(int size) {
            return new CreditCardList[size];
        }
    };

    public List<CreditListEntity> getCreditCardList() {
        return creditCardList;
    }

    public void setCreditCardList(List<CreditListEntity> creditCardList) {
        this.creditCardList = creditCardList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.creditCardList);
    }

}

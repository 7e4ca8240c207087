/*
 * Holds one page of balance detail records plus paging counters. It hands the records to a list
 * adapter through getAdapterList from AdapterSwipListener. Both accessors return the same list
 * object.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.adapter.AdapterSwipListener;

import java.util.ArrayList;
import java.util.List;

public class Balance implements Parcelable, AdapterSwipListener {
    public int pages;
    public int total;
    public int pageNum;
    public int pageSize;

    public List<BalanceDetail> list;

    @Override
    public List<BalanceDetail> getAdapterList() {
        return list;
    }

    public List<BalanceDetail> getList() {
        return list;
    }

    public Balance() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is list, pages, pageSize, total, pageNum, which differs from the field declaration
     * order. The Parcel constructor must follow this order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
        dest.writeInt(pages);
        dest.writeInt(pageSize);
        dest.writeInt(total);
        dest.writeInt(pageNum);
    }

    public static final Creator<Balance> CREATOR = new Creator<Balance>() {
        @Override
        public Balance createFromParcel(Parcel in) {
            return new Balance(in);
        }

        @Override
        public Balance[] newArray(int size) {
            return new Balance[size];
        }
    };

    /**
     * Starts from a new ArrayList, so list is non-null after unparceling. BalanceDetail's class
     * loader is used to rebuild the elements.
     */
    public Balance(Parcel in) {
        list = new ArrayList<>();
        in.readList(list, BalanceDetail.class.getClassLoader());
        pages = in.readInt();
        pageSize = in.readInt();
        total = in.readInt();
        pageNum = in.readInt();
    }

}

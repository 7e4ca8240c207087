/*
 * Holds one page of paged coupon results: row and page counters, first/last page flags, and the
 * list of Coupons on the page. writeToParcel writes the counters as ints, the flags as single
 * bytes and then the list. The Parcel constructor reads them back in the same order.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class CouponListEntity extends BaseRespBean implements Parcelable {

    public int startRow;
    public int endRow;
    public int lastPage;
    public int prePage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public int total;
    public int pageNum;
    public int pageSize;
    public int size;
    public int pages;

    public List navigatepageNums;

    /**
     * Starts as an empty list so a default-constructed entity never has a null list.
     */
    public List<Coupons> list = new ArrayList<>();

    public static final Creator<CouponListEntity> CREATOR = new Creator<CouponListEntity>() {
        @Override
        public CouponListEntity createFromParcel(Parcel in) {
            return new CouponListEntity(in);
        }

        @Override
        public CouponListEntity[] newArray(int size) {
            return new CouponListEntity[size];
        }
    };

    public CouponListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(startRow);
        parcel.writeInt(endRow);
        parcel.writeInt(lastPage);
        parcel.writeInt(prePage);
        // Booleans are written as a byte of 1 or 0 and read back as true for any non-zero byte.
        parcel.writeByte((byte) (isFirstPage ? 1 : 0));
        parcel.writeByte((byte) (isLastPage ? 1 : 0));
        parcel.writeInt(total);
        parcel.writeInt(pageNum);
        parcel.writeInt(pageSize);
        parcel.writeInt(size);
        parcel.writeInt(pages);
        parcel.writeList(list);
    }

    public CouponListEntity(Parcel in) {
        startRow = in.readInt();
        endRow = in.readInt();
        lastPage = in.readInt();
        prePage = in.readInt();
        isFirstPage = in.readByte() != 0;
        isLastPage = in.readByte() != 0;
        total = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
        size = in.readInt();
        pages = in.readInt();
        // Replaces the initial list with a new ArrayList. The Coupons class loader lets each
        // element be restored as its own type.
        list = in.readArrayList(Coupons.class.getClassLoader());
    }

}

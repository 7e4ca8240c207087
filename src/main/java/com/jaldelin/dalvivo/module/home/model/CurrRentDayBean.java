/*
 * Keeps the day-rental choice, namely the total days selected, the minimum days allowed and a
 * custom display text for the time, and moves them through a Parcel. The bean does not enforce
 * that editDays is at least editMinDays; each is set on its own.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Description:	当前选择日租天数信息
 */
public class CurrRentDayBean extends BaseRespBean implements Parcelable {

    private int editDays;	//	当前选择的总天数
    private int editMinDays; // 当前选择日租的最小天数
    private String customDaysTime;	//	自定义时间的显示字段

    public String getCustomDaysTime() {
        return customDaysTime;
    }

    public int getEditDays() {
        return editDays;
    }

    public int getEditMinDays() {
        return editMinDays;
    }

    public void setCustomDaysTime(String customDaysTime) {
        this.customDaysTime = customDaysTime;
    }

    public void setEditDays(int editDays) {
        this.editDays = editDays;
    }

    public void setEditMinDays(int editMinDays) {
        this.editMinDays = editMinDays;
    }

    public CurrRentDayBean() {
    }

    /**
     * Reads the custom text first and then the two ints, matching writeToParcel rather than the
     * order the fields are declared in; keep the two methods in step.
     */
    public CurrRentDayBean(Parcel in) {
        this.customDaysTime = in.readString();
        this.editDays = in.readInt();
        this.editMinDays = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customDaysTime);
        dest.writeInt(this.editDays);
        dest.writeInt(this.editMinDays);
    }



    /**
     * Lets the platform rebuild an instance, or an array of nulls of the requested size, from a
     * Parcel.
     */
    public static final Creator<CurrRentDayBean> CREATOR = new Creator<CurrRentDayBean>() {
        @Override
        public CurrRentDayBean createFromParcel(Parcel source) {
            return new CurrRentDayBean(source);
        }

        @Override
        public CurrRentDayBean[] newArray(int size) {
            return new CurrRentDayBean[size];
        }
    };
}

/*
 * Describes one bookable time slot for returning a car, with a cost as both a float and text,
 * start and end strings, int flags, a duration and a selection flag, and moves it through Android
 * Parcels. writeToParcel and the Parcel constructor handle the same eight values in the same
 * order, and CREATOR connects the constructor to the framework.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class TimeFrameRulesBean extends BaseRespBean implements Parcelable {//可预约的时段
    private float costAmount;       //花费金额
    /**
     * Set independently of costAmount; nothing here derives one from the other, so the two can
     * disagree.
     */
    private String costAmountStr;
    private int banReturn;           //还车限制
    private String startTime;       //开始时间00:00
    private String endTime;         //结束时间
    private int isTimeInterval;     //是否正负时间限制
    private int returnCarTime;      //有效时长
    private boolean isSelect;//当前选中状态

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the Parcel format and must match the constructor exactly.
        dest.writeFloat(this.costAmount);
        dest.writeString(this.costAmountStr);
        dest.writeInt(this.banReturn);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.isTimeInterval);
        dest.writeInt(this.returnCarTime);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public TimeFrameRulesBean() {
    }

    /**
     * Reads in the write order; any nonzero byte becomes true, so the value written as 1 reads
     * back as true.
     */
    public TimeFrameRulesBean(Parcel in) {
        this.costAmount = in.readFloat();
        this.costAmountStr = in.readString();
        this.banReturn = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.isTimeInterval = in.readInt();
        this.returnCarTime = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Must stay public, static and named CREATOR for Android to unparcel this class.
     */
    public static final Parcelable.Creator<TimeFrameRulesBean> CREATOR = new Parcelable.Creator<TimeFrameRulesBean>() {
        @Override
        public TimeFrameRulesBean createFromParcel(Parcel source) {
            return new TimeFrameRulesBean(source);
        }

        @Override
        public TimeFrameRulesBean[] newArray(int size) {
            return new TimeFrameRulesBean[size];
        }
    };

    public int getBanReturn() {
        return banReturn;
    }

    public float getCostAmount() {
        return costAmount;
    }

    public String getCostAmountStr() {
        return costAmountStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsTimeInterval() {
        return isTimeInterval;
    }

    public int getReturnCarTime() {
        return returnCarTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBanReturn(int banReturn) {
        this.banReturn = banReturn;
    }

    public void setCostAmount(float costAmount) {
        this.costAmount = costAmount;
    }

    public void setCostAmountStr(String costAmountStr) {
        this.costAmountStr = costAmountStr;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsTimeInterval(int isTimeInterval) {
        this.isTimeInterval = isTimeInterval;
    }

    public void setReturnCarTime(int returnCarTime) {
        this.returnCarTime = returnCarTime;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

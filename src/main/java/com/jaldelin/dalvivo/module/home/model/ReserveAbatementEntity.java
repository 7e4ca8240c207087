/*
 * Holds a reservation's abatement option: two int flags, check and forceBuy, six display texts and
 * a URL. The Parcel order is check, forceBuy, then the seven strings in declaration order, and
 * writeToParcel and the Parcel constructor must agree on it. Unlike PrePayType and
 * RZTravelCardInfo there is no readFromParcel, so the constructor behind CREATOR is the only way
 * to read the values back. Getters return stored values as they are, so any string may be null.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ReserveAbatementEntity extends BaseRespBean implements Parcelable{

    /**
     * check : 1
     * forceBuy : 0
     * abatementDesc : 最多减免20%或1000元
     * driverAge : 18-60周岁
     * notBuyNotice : 优先从储值卡中扣取费用；若卡内余额不足以抵扣则从钱包中扣除
     * timeDesc : 即起即保，最长时间不限制
     * notice : 有眩晕症，精神病病史，有心脾功能不全者均不能为乘坐人员投保。机动车辆保险合同不包含商业车险条款，其他保险事宜请向平台人员详细了解。
     * abatementTitle :
     * abaUrl :
     */

    private int check;
    /**
     * Kept as an int; the sample shows 0 and 1 for the two flags, but nothing here limits the
     * range, and the value is 0 when unset.
     */
    private int forceBuy;
    private String abatementDesc;
    private String driverAge;
    private String notBuyNotice;
    private String timeDesc;
    private String notice;
    private String abatementTitle;
    private String abaUrl;

    /**
     * Explicit no-argument constructor, needed alongside the Parcel constructor; it leaves the
     * flags at 0 and the strings null.
     */
    public ReserveAbatementEntity() {
    }

    public String getAbaUrl() {
        return abaUrl;
    }

    public String getAbatementDesc() {
        return abatementDesc;
    }

    public String getAbatementTitle() {
        return abatementTitle;
    }

    public int getCheck() {
        return check;
    }

    public String getDriverAge() {
        return driverAge;
    }

    public int getForceBuy() {
        return forceBuy;
    }

    public String getNotBuyNotice() {
        return notBuyNotice;
    }

    public String getNotice() {
        return notice;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setAbaUrl(String abaUrl) {
        this.abaUrl = abaUrl;
    }

    public void setAbatementDesc(String abatementDesc) {
        this.abatementDesc = abatementDesc;
    }

    public void setAbatementTitle(String abatementTitle) {
        this.abatementTitle = abatementTitle;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setDriverAge(String driverAge) {
        this.driverAge = driverAge;
    }

    public void setForceBuy(int forceBuy) {
        this.forceBuy = forceBuy;
    }

    public void setNotBuyNotice(String notBuyNotice) {
        this.notBuyNotice = notBuyNotice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first; the constructor reads them first with readInt, and moving them
        // breaks every read that follows.
        dest.writeInt(this.check);
        dest.writeInt(this.forceBuy);
        // The seven strings follow in declaration order, from abatementDesc to abaUrl.
        dest.writeString(this.abatementDesc);
        dest.writeString(this.driverAge);
        dest.writeString(this.notBuyNotice);
        dest.writeString(this.timeDesc);
        dest.writeString(this.notice);
        dest.writeString(this.abatementTitle);
        dest.writeString(this.abaUrl);
    }

    /**
     * Reads check and forceBuy, then the seven strings, mirroring writeToParcel exactly.
     */
    public ReserveAbatementEntity(Parcel in) {
        this.check = in.readInt();
        this.forceBuy = in.readInt();
        this.abatementDesc = in.readString();
        this.driverAge = in.readString();
        this.notBuyNotice = in.readString();
        this.timeDesc = in.readString();
        this.notice = in.readString();
        this.abatementTitle = in.readString();
        this.abaUrl = in.readString();
    }

    /**
     * ReserveCarFeeRespBean's readParcelable finds this field by name to rebuild the abatementVo
     * it holds.
     */
    public static final Parcelable.Creator<ReserveAbatementEntity> CREATOR = new Parcelable.Creator<ReserveAbatementEntity>() {
        @Override
        public ReserveAbatementEntity createFromParcel(Parcel source) {
            return new ReserveAbatementEntity(source);
        }

        @Override
        public ReserveAbatementEntity[] newArray(int size) {
            return new ReserveAbatementEntity[size];
        }
    };
}

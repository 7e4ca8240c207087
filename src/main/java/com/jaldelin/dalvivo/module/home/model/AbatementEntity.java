/*
 * Carries a set of display texts, a link and three integer flags as a response bean. It implements
 * Parcelable, so Android can flatten it into a Parcel (for example an Intent extra) and rebuild it
 * later. writeToParcel and the Parcel constructor form a pair: each handles the same twelve fields
 * in one fixed sequence. CREATOR is the hook the platform calls to run that constructor. Getters
 * and setters do no checking, so every String may be null and every int defaults to 0.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class AbatementEntity extends BaseRespBean implements Parcelable {


    /**
     * forceBuy : 1
     * abatementDesc : 每天最高195元
     * abatementName : 超值之选
     * abatContentDesc : 起租时租车保险费便宜为每天25元,租期内对于自担的1000元以内的损失免赔。
     * abatPriceDesc : 优惠后租车保险费
     * abatUnitDesc :
     * notBuyNotice : 不购买租车保险，遇保险内的情况，所有费用皆由您个人承担。
     * driverAge : 18
     */

    private int forceBuy;
    private String abatementDesc;
    private String abatementName;
    private String abatContentDesc;
    private String abatPriceDesc;
    private String abatUnitDesc;
    private String notBuyNotice;
    /**
     * Kept as text although the sample above shows a number, so an age comparison has to parse it
     * and handle null or non-numeric input first.
     */
    private String driverAge;
    private String abaUrl;
    /**
     * check and giveWay are plain ints with no checked range; if nothing sets them they stay 0.
     */
    private int check;
    private int giveWay;
    private String abatTitileDesc;

    public String getAbaUrl() {
        return abaUrl;
    }

    public String getAbatContentDesc() {
        return abatContentDesc;
    }

    public String getAbatPriceDesc() {
        return abatPriceDesc;
    }

    public String getAbatTitileDesc() {
        return abatTitileDesc;
    }

    public String getAbatUnitDesc() {
        return abatUnitDesc;
    }

    public String getAbatementDesc() {
        return abatementDesc;
    }

    public String getAbatementName() {
        return abatementName;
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

    public int getGiveWay() {
        return giveWay;
    }

    public String getNotBuyNotice() {
        return notBuyNotice;
    }

    public void setAbaUrl(String abaUrl) {
        this.abaUrl = abaUrl;
    }

    public void setAbatContentDesc(String abatContentDesc) {
        this.abatContentDesc = abatContentDesc;
    }

    public void setAbatPriceDesc(String abatPriceDesc) {
        this.abatPriceDesc = abatPriceDesc;
    }

    public void setAbatTitileDesc(String abatTitileDesc) {
        this.abatTitileDesc = abatTitileDesc;
    }

    public void setAbatUnitDesc(String abatUnitDesc) {
        this.abatUnitDesc = abatUnitDesc;
    }

    public void setAbatementDesc(String abatementDesc) {
        this.abatementDesc = abatementDesc;
    }

    public void setAbatementName(String abatementName) {
        this.abatementName = abatementName;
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

    public void setGiveWay(int giveWay) {
        this.giveWay = giveWay;
    }

    public void setNotBuyNotice(String notBuyNotice) {
        this.notBuyNotice = notBuyNotice;
    }

    /**
     * Leaves all Strings null and all ints 0; the Parcel constructor below is the other way to
     * build an instance.
     */
    public AbatementEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors, which holds here since only ints
        // and Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is not the declaration order: abatTitileDesc comes second and
        // abatementName last. The Parcel constructor must match it one for one. For instance,
        // adding a String after abatementDesc in writeToParcel alone would make the constructor
        // store that new value as abatTitileDesc and shift every later value by one.
        dest.writeInt(this.forceBuy);
        dest.writeString(this.abatementDesc);
        dest.writeString(this.abatTitileDesc);
        dest.writeString(this.abatContentDesc);
        dest.writeString(this.abatPriceDesc);
        dest.writeString(this.abatUnitDesc);
        dest.writeString(this.notBuyNotice);
        dest.writeString(this.driverAge);
        dest.writeString(this.abaUrl);
        dest.writeInt(this.check);
        dest.writeInt(this.giveWay);
        dest.writeString(this.abatementName);
    }

    public AbatementEntity(Parcel in) {
        // Reads back in exactly the write sequence, because a Parcel keeps no field names, only
        // positions.
        this.forceBuy = in.readInt();
        this.abatementDesc = in.readString();
        this.abatTitileDesc = in.readString();
        this.abatContentDesc = in.readString();
        this.abatPriceDesc = in.readString();
        this.abatUnitDesc = in.readString();
        this.notBuyNotice = in.readString();
        this.driverAge = in.readString();
        this.abaUrl = in.readString();
        // The two ints sit between abaUrl and abatementName; reading them as Strings, or in
        // another slot, would misalign every value after them.
        this.check = in.readInt();
        this.giveWay = in.readInt();
        this.abatementName = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when unparceling, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<AbatementEntity> CREATOR = new Parcelable.Creator<AbatementEntity>() {
        @Override
        public AbatementEntity createFromParcel(Parcel source) {
            return new AbatementEntity(source);
        }

        @Override
        public AbatementEntity[] newArray(int size) {
            // Returns an array of nulls, which the platform fills when reading a Parcelable array.
            return new AbatementEntity[size];
        }
    };
}

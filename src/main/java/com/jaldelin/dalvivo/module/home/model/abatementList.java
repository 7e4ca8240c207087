/*
 * Holds one abatementList record of ten strings and three ints (forceBuy, check, giveWay) and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair: the first writes all thirteen fields in a fixed order, and the second reads them
 * back in that same order. CREATOR is the entry point the platform uses to rebuild single
 * instances and typed arrays from a parcel. The no-arg constructor and the setters let callers
 * fill the object one field at a time.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class abatementList extends BaseRespBean implements Parcelable {

    /**
     * forceBuy, check and giveWay stay 0 unless a setter or the Parcel constructor changes them,
     * and that 0 is parcelled like any other value.
     */
    private int forceBuy;
    private String abatementDesc;
    private String abatementTitle;
    private String abatTitileDesc;
    private String abatContentDesc;
    private String abatPriceDesc;
    private String abatUnitDesc;
    private String notBuyNotice;
    private String driverAge;
    private String abaUrl;
    private String abatementName;
    private int check;
    private int giveWay;

    /**
     * Leaves every string null and every int 0 until setters run.
     */
    public abatementList() {

    }


    public int getForceBuy() {
        return forceBuy;
    }

    public void setForceBuy(int forceBuy) {
        this.forceBuy = forceBuy;
    }

    public String getAbatementDesc() {
        return abatementDesc;
    }

    public void setAbatementDesc(String abatementDesc) {
        this.abatementDesc = abatementDesc;
    }

    public String getAbatementTitle() {
        return abatementTitle;
    }

    public void setAbatementTitle(String abatementTitle) {
        this.abatementTitle = abatementTitle;
    }

    public String getAbatTitileDesc() {
        return abatTitileDesc;
    }

    public void setAbatTitileDesc(String abatTitileDesc) {
        this.abatTitileDesc = abatTitileDesc;
    }

    public String getAbatContentDesc() {
        return abatContentDesc;
    }

    public void setAbatContentDesc(String abatContentDesc) {
        this.abatContentDesc = abatContentDesc;
    }

    public String getAbatPriceDesc() {
        return abatPriceDesc;
    }

    public void setAbatPriceDesc(String abatPriceDesc) {
        this.abatPriceDesc = abatPriceDesc;
    }

    public String getAbatUnitDesc() {
        return abatUnitDesc;
    }

    public void setAbatUnitDesc(String abatUnitDesc) {
        this.abatUnitDesc = abatUnitDesc;
    }

    public String getNotBuyNotice() {
        return notBuyNotice;
    }

    public void setNotBuyNotice(String notBuyNotice) {
        this.notBuyNotice = notBuyNotice;
    }

    public String getDriverAge() {
        return driverAge;
    }

    public void setDriverAge(String driverAge) {
        this.driverAge = driverAge;
    }

    public String getAbaUrl() {
        return abaUrl;
    }

    public void setAbaUrl(String abaUrl) {
        this.abaUrl = abaUrl;
    }

    public String getAbatementName() {
        return abatementName;
    }

    public void setAbatementName(String abatementName) {
        this.abatementName = abatementName;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public int getGiveWay() {
        return giveWay;
    }

    public void setGiveWay(int giveWay) {
        this.giveWay = giveWay;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel needs no special contents
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the whole format: forceBuy, then ten strings, then check and giveWay.
        // A Parcel stores no field names, so the constructor below must read ints and strings at
        // exactly these positions or values land in the wrong fields. A null string is written as
        // null and comes back as null.
        dest.writeInt(this.forceBuy);
        dest.writeString(this.abatementDesc);
        dest.writeString(this.abatementTitle);
        dest.writeString(this.abatTitileDesc);
        dest.writeString(this.abatContentDesc);
        dest.writeString(this.abatPriceDesc);
        dest.writeString(this.abatUnitDesc);
        dest.writeString(this.notBuyNotice);
        dest.writeString(this.driverAge);
        dest.writeString(this.abaUrl);
        dest.writeString(this.abatementName);
        dest.writeInt(this.check);
        dest.writeInt(this.giveWay);
    }

    /**
     * Mirrors writeToParcel position by position, so a new field has to go at the same index in
     * both methods.
     */
    public abatementList(Parcel in) {
        this.forceBuy = in.readInt();
        this.abatementDesc = in.readString();
        this.abatementTitle = in.readString();
        this.abatTitileDesc = in.readString();
        this.abatContentDesc = in.readString();
        this.abatPriceDesc = in.readString();
        this.abatUnitDesc = in.readString();
        this.notBuyNotice = in.readString();
        this.driverAge = in.readString();
        this.abaUrl = in.readString();
        this.abatementName = in.readString();
        this.check = in.readInt();
        this.giveWay = in.readInt();
    }

    /**
     * Parcel looks up this static CREATOR to rebuild abatementList objects. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an empty typed array of the
     * requested size.
     */
    public static final Parcelable.Creator<abatementList> CREATOR = new Parcelable.Creator<abatementList>() {
        @Override
        public abatementList createFromParcel(Parcel source) {
            return new abatementList(source);
        }

        @Override
        public abatementList[] newArray(int size) {
            return new abatementList[size];
        }
    };
}

/*
 * Holds a publicFeeItmeEntity record: eight strings (content, fees, titles, tips and a url) and
 * three ints (userBalancePay, pay, mortgage), parcelled so it can move between Android components.
 * writeToParcel and the Parcel constructor must agree on one field order, and CREATOR is the hook
 * the platform calls to rebuild objects from that stream. The no-arg constructor and the setters
 * let callers fill it field by field.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class publicFeeItmeEntity extends BaseRespBean implements Parcelable {

    /**
     * userBalancePay, pay and mortgage start at 0 if never set, and that 0 is written to the
     * parcel like any other value.
     */
    private int userBalancePay;
    private String appointmentContent;
    private String appointmentFee;
    private String dailyAppointmentFee;
    private int pay;
    private String appointmentFeeUrl;
    private int mortgage;
    private String dailyAppointmentFeeTip;
    private String appointmentFeeTitle;
    private String dailyAppointmentFeeTitle;
    private String appointmentFeeTip;

    /**
     * Leaves strings null and ints 0 until setters run.
     */
    public publicFeeItmeEntity() {
    }

    public int getUserBalancePay() {
        return userBalancePay;
    }

    public void setUserBalancePay(int userBalancePay) {
        this.userBalancePay = userBalancePay;
    }

    public String getAppointmentContent() {
        return appointmentContent;
    }

    public void setAppointmentContent(String appointmentContent) {
        this.appointmentContent = appointmentContent;
    }

    public String getAppointmentFee() {
        return appointmentFee;
    }

    public void setAppointmentFee(String appointmentFee) {
        this.appointmentFee = appointmentFee;
    }

    public String getDailyAppointmentFee() {
        return dailyAppointmentFee;
    }

    public void setDailyAppointmentFee(String dailyAppointmentFee) {
        this.dailyAppointmentFee = dailyAppointmentFee;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public String getAppointmentFeeUrl() {
        return appointmentFeeUrl;
    }

    public void setAppointmentFeeUrl(String appointmentFeeUrl) {
        this.appointmentFeeUrl = appointmentFeeUrl;
    }

    public int getMortgage() {
        return mortgage;
    }

    public void setMortgage(int mortgage) {
        this.mortgage = mortgage;
    }

    public String getDailyAppointmentFeeTip() {
        return dailyAppointmentFeeTip;
    }

    public void setDailyAppointmentFeeTip(String dailyAppointmentFeeTip) {
        this.dailyAppointmentFeeTip = dailyAppointmentFeeTip;
    }

    public String getAppointmentFeeTitle() {
        return appointmentFeeTitle;
    }

    public void setAppointmentFeeTitle(String appointmentFeeTitle) {
        this.appointmentFeeTitle = appointmentFeeTitle;
    }

    public String getDailyAppointmentFeeTitle() {
        return dailyAppointmentFeeTitle;
    }

    public void setDailyAppointmentFeeTitle(String dailyAppointmentFeeTitle) {
        this.dailyAppointmentFeeTitle = dailyAppointmentFeeTitle;
    }

    public String getAppointmentFeeTip() {
        return appointmentFeeTip;
    }

    public void setAppointmentFeeTip(String appointmentFeeTip) {
        this.appointmentFeeTip = appointmentFeeTip;
    }

    @Override
    public int describeContents() {
        // Returns 0 since nothing parcelled here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is the format: userBalancePay, three strings, pay, appointmentFeeUrl,
        // mortgage, then four strings. The Parcel keeps no names, so the constructor must read
        // ints and strings at these same positions; reordering only one side puts values into the
        // wrong fields.
        dest.writeInt(this.userBalancePay);
        dest.writeString(this.appointmentContent);
        dest.writeString(this.appointmentFee);
        dest.writeString(this.dailyAppointmentFee);
        dest.writeInt(this.pay);
        dest.writeString(this.appointmentFeeUrl);
        dest.writeInt(this.mortgage);
        dest.writeString(this.dailyAppointmentFeeTip);
        dest.writeString(this.appointmentFeeTitle);
        dest.writeString(this.dailyAppointmentFeeTitle);
        dest.writeString(this.appointmentFeeTip);
    }

    /**
     * Mirrors writeToParcel index by index, so any added field must be inserted at the same place
     * in both.
     */
    public publicFeeItmeEntity(Parcel in) {
        this.userBalancePay = in.readInt();
        this.appointmentContent = in.readString();
        this.appointmentFee = in.readString();
        this.dailyAppointmentFee = in.readString();
        this.pay = in.readInt();
        this.appointmentFeeUrl = in.readString();
        this.mortgage = in.readInt();
        this.dailyAppointmentFeeTip = in.readString();
        this.appointmentFeeTitle = in.readString();
        this.dailyAppointmentFeeTitle = in.readString();
        this.appointmentFeeTip = in.readString();
    }

    /**
     * CREATOR lets Parcel reconstruct publicFeeItmeEntity objects through the Parcel constructor,
     * and newArray backs typed array reads.
     */
    public static final Parcelable.Creator<publicFeeItmeEntity> CREATOR = new Parcelable.Creator<publicFeeItmeEntity>() {
        @Override
        public publicFeeItmeEntity createFromParcel(Parcel source) {
            return new publicFeeItmeEntity(source);
        }

        @Override
        public publicFeeItmeEntity[] newArray(int size) {
            return new publicFeeItmeEntity[size];
        }
    };
}

/*
 * Holds balance and account state for one response and can pass it between Android components as a
 * Parcelable. This covers the coupon count, deposit and credit states, balance and locked balance,
 * links, titles, three int flags and a list of coupon tabs. writeToParcel writes a fixed sequence
 * of fields that the Parcel constructor reads back in the same order, and CREATOR hands that
 * constructor to the framework. Two getters, for cardUrl and eCardTitle, turn null into an empty
 * string; every other getter returns the field as stored.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MyBalance extends BaseRespBean implements Parcelable {

    /**
     * Charge, balance and state fields, kept as strings exactly as received. bonusSwitch is the
     * only int in this group and defaults to 0.
     */
    private String myCouponcount;
    private String vDepositState;
    private String chargeUrl;
    private String chargeDesc;
    private String userBalanceAmount;
    private String mState;
    private String vCreditState;
    private int bonusSwitch;
    private String available;

    /**
     * Deposit, link and title fields; withdrawalFlag is an int that reads 0 when unset.
     */
    private String eCardTitle;
    private String vehicleTitle;
    private String userRzDepositStateDesc;
    private String userRzDepositAmount;
    private String userRzDepositState;
    private String vehicleUrl;
    private String cardUrl;
    private int withdrawalFlag;
    private String refundRzDepositH5Url;

    /**
     * Locked-balance amount, state and day are plain text; isShowTripCard is an int that reads 0
     * when unset.
     */
    private String lockUserBalanceAmount;
    private String lockUserBalanceAmountState;
    private String lockUserBalanceAmountDay;
    private int isShowTripCard;
    private String tripCardUrl;

    /**
     * Rebuilt through PersonalCouponTitleBean.CREATOR when read from a Parcel, so that type has to
     * remain Parcelable with a CREATOR field.
     */
    private List<PersonalCouponTitleBean> couponTabs;

    /**
     * Lets the bean be created empty and then filled through setters.
     */
    public MyBalance() {
    }

    public String getAvailable() {
        return available;
    }

    public int getBonusSwitch() {
        return bonusSwitch;
    }

    /**
     * Returns an empty string instead of null, so callers can use the link without a null check.
     * setCardUrl still stores null as given.
     */
    public String getCardUrl() {
        return cardUrl == null ? "" : cardUrl;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public List<PersonalCouponTitleBean> getCouponTabs() {
        return couponTabs;
    }

    public int getIsShowTripCard() {
        return isShowTripCard;
    }

    public String getLockUserBalanceAmount() {
        return lockUserBalanceAmount;
    }

    public String getLockUserBalanceAmountDay() {
        return lockUserBalanceAmountDay;
    }

    public String getLockUserBalanceAmountState() {
        return lockUserBalanceAmountState;
    }

    public String getMyCouponcount() {
        return myCouponcount;
    }

    public String getRefundRzDepositH5Url() {
        return refundRzDepositH5Url;
    }

    public String getTripCardUrl() {
        return tripCardUrl;
    }

    public String getUserBalanceAmount() {
        return userBalanceAmount;
    }

    public String getUserRzDepositAmount() {
        return userRzDepositAmount;
    }

    public String getUserRzDepositState() {
        return userRzDepositState;
    }

    public String getUserRzDepositStateDesc() {
        return userRzDepositStateDesc;
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    public String getVehicleUrl() {
        return vehicleUrl;
    }

    public int getWithdrawalFlag() {
        return withdrawalFlag;
    }

    /**
     * Like getCardUrl, maps null to an empty string, while the field itself may still hold null.
     */
    public String geteCardTitle() {
        return eCardTitle == null ? "" : eCardTitle;
    }

    public String getmState() {
        return mState;
    }

    public String getvCreditState() {
        return vCreditState;
    }

    public String getvDepositState() {
        return vDepositState;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBonusSwitch(int bonusSwitch) {
        this.bonusSwitch = bonusSwitch;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public void setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }

    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    public void setCouponTabs(List<PersonalCouponTitleBean> couponTabs) {
        this.couponTabs = couponTabs;
    }

    public void setIsShowTripCard(int isShowTripCard) {
        this.isShowTripCard = isShowTripCard;
    }

    public void setLockUserBalanceAmount(String lockUserBalanceAmount) {
        this.lockUserBalanceAmount = lockUserBalanceAmount;
    }

    public void setLockUserBalanceAmountDay(String lockUserBalanceAmountDay) {
        this.lockUserBalanceAmountDay = lockUserBalanceAmountDay;
    }

    public void setLockUserBalanceAmountState(String lockUserBalanceAmountState) {
        this.lockUserBalanceAmountState = lockUserBalanceAmountState;
    }

    public void setMyCouponcount(String myCouponcount) {
        this.myCouponcount = myCouponcount;
    }

    public void setRefundRzDepositH5Url(String refundRzDepositH5Url) {
        this.refundRzDepositH5Url = refundRzDepositH5Url;
    }

    public void setTripCardUrl(String tripCardUrl) {
        this.tripCardUrl = tripCardUrl;
    }

    public void setUserBalanceAmount(String userBalanceAmount) {
        this.userBalanceAmount = userBalanceAmount;
    }

    public void setUserRzDepositAmount(String userRzDepositAmount) {
        this.userRzDepositAmount = userRzDepositAmount;
    }

    public void setUserRzDepositState(String userRzDepositState) {
        this.userRzDepositState = userRzDepositState;
    }

    public void setUserRzDepositStateDesc(String userRzDepositStateDesc) {
        this.userRzDepositStateDesc = userRzDepositStateDesc;
    }

    public void setVehicleTitle(String vehicleTitle) {
        this.vehicleTitle = vehicleTitle;
    }

    public void setVehicleUrl(String vehicleUrl) {
        this.vehicleUrl = vehicleUrl;
    }

    public void setWithdrawalFlag(int withdrawalFlag) {
        this.withdrawalFlag = withdrawalFlag;
    }

    public void seteCardTitle(String eCardTitle) {
        this.eCardTitle = eCardTitle;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    public void setvCreditState(String vCreditState) {
        this.vCreditState = vCreditState;
    }

    public void setvDepositState(String vDepositState) {
        this.vDepositState = vDepositState;
    }

    /**
     * 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sequence below, nineteen values in all. The ints sit at the eighth slot
     * (bonusSwitch) and the seventeenth slot (isShowTripCard), and the Parcel constructor must
     * call readInt at exactly those two slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.myCouponcount);
        dest.writeString(this.vDepositState);
        dest.writeString(this.chargeUrl);
        dest.writeString(this.chargeDesc);
        dest.writeString(this.userBalanceAmount);
        dest.writeString(this.mState);
        dest.writeString(this.vCreditState);
        dest.writeInt(this.bonusSwitch);
        dest.writeString(this.available);
        dest.writeString(this.lockUserBalanceAmount);
        dest.writeString(this.lockUserBalanceAmountState);
        dest.writeString(this.lockUserBalanceAmountDay);
        dest.writeString(this.userRzDepositStateDesc);
        dest.writeString(this.userRzDepositAmount);
        dest.writeString(this.userRzDepositState);
        dest.writeString(this.refundRzDepositH5Url);
        dest.writeInt(this.isShowTripCard);
        dest.writeString(this.tripCardUrl);
        // writeTypedList writes -1 for a null list; otherwise it writes the count and then each
        // element through its own writeToParcel.
        dest.writeTypedList(this.couponTabs);
    }

    /**
     * Mirrors writeToParcel read for read. A value added on only one side shifts every later read:
     * one extra readString at the start would put vDepositState's text into myCouponcount and push
     * bonusSwitch onto a string slot.
     */
    public MyBalance(Parcel in) {
        this.myCouponcount = in.readString();
        this.vDepositState = in.readString();
        this.chargeUrl = in.readString();
        this.chargeDesc = in.readString();
        this.userBalanceAmount = in.readString();
        this.mState = in.readString();
        this.vCreditState = in.readString();
        // Eighth slot, read as int to match dest.writeInt(bonusSwitch).
        this.bonusSwitch = in.readInt();
        this.available = in.readString();
        this.lockUserBalanceAmount = in.readString();
        this.lockUserBalanceAmountState = in.readString();
        this.lockUserBalanceAmountDay = in.readString();
        this.userRzDepositStateDesc = in.readString();
        this.userRzDepositAmount = in.readString();
        this.userRzDepositState = in.readString();
        this.refundRzDepositH5Url = in.readString();
        // Seventeenth slot, the second int, matching dest.writeInt(isShowTripCard).
        this.isShowTripCard = in.readInt();
        this.tripCardUrl = in.readString();
        this.couponTabs = in.createTypedArrayList(PersonalCouponTitleBean.CREATOR);
    }

    /**
     * The framework looks this Creator up by the name CREATOR; createFromParcel delegates to the
     * Parcel constructor, and newArray sizes typed arrays for bulk unparcelling.
     */
    public static final Creator<MyBalance> CREATOR = new Creator<MyBalance>() {
        @Override
        public MyBalance createFromParcel(Parcel source) {
            return new MyBalance(source);
        }

        @Override
        public MyBalance[] newArray(int size) {
            return new MyBalance[size];
        }
    };
}

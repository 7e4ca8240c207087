/*
 * Holds one deposit tier's data and carries it between Android components as a Parcelable. The
 * getters and setters only store and return fields. writeToParcel writes three strings, seven
 * ints, four strings and then the car type list, in a fixed order. The Parcel constructor reads
 * them back in that same order, and CREATOR uses that constructor to rebuild the bean. A field
 * added or moved on one side but not the other shifts every later read onto the wrong value.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * One deposit tier of the deposit state response (entry 0 the basic tier, entry 1 the pro tier):
 * its id, name and amount, the user's state in it, the car types it covers and the refund texts.
 */
public class DepositCarInfoListRespBean extends BaseRespBean implements Parcelable {
    /**
     * The id, name and amount are kept as the text they were set with; nothing in this class
     * parses or checks them.
     */
    private String upgradeId;
    private String upgradeName;
    private String depositAmount;
    /**
     * A bean built with the no-argument constructor and never set reads 0 for each of these seven
     * ints, the same as a 0 that was set.
     */
    private int state;
    private int depositStatus;
    private int zhimaCredit;
    private int companyUser;
    private int travelCard;
    private int creditScorePro;
    private int depositToBalance;
    private String promptContent;
    private String refundId;
    private String depositH5Url;
    private String rightButton;
    /**
     * May be null. A null list survives parcelling as null, because writeTypedList writes a
     * negative length for it and createTypedArrayList returns null on that.
     */
    private List<DepositCarListEntity> carTypeList;

    public String getUpgradeId() {
        return upgradeId;
    }

    public void setUpgradeId(String upgradeId) {
        this.upgradeId = upgradeId;
    }

    public String getUpgradeName() {
        return upgradeName;
    }

    public void setUpgradeName(String upgradeName) {
        this.upgradeName = upgradeName;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public int getZhimaCredit() {
        return zhimaCredit;
    }

    public void setZhimaCredit(int zhimaCredit) {
        this.zhimaCredit = zhimaCredit;
    }

    public int getCompanyUser() {
        return companyUser;
    }

    public void setCompanyUser(int companyUser) {
        this.companyUser = companyUser;
    }

    public int getTravelCard() {
        return travelCard;
    }

    public void setTravelCard(int travelCard) {
        this.travelCard = travelCard;
    }

    public int getCreditScorePro() {
        return creditScorePro;
    }

    public void setCreditScorePro(int creditScorePro) {
        this.creditScorePro = creditScorePro;
    }

    public int getDepositToBalance() {
        return depositToBalance;
    }

    public void setDepositToBalance(int depositToBalance) {
        this.depositToBalance = depositToBalance;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getDepositH5Url() {
        return depositH5Url;
    }

    public void setDepositH5Url(String depositH5Url) {
        this.depositH5Url = depositH5Url;
    }

    public String getRightButton() {
        return rightButton;
    }

    public void setRightButton(String rightButton) {
        this.rightButton = rightButton;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean.
     */
    public List<DepositCarListEntity> getCarTypeList() {
        return carTypeList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setCarTypeList(List<DepositCarListEntity> carTypeList) {
        this.carTypeList = carTypeList;
    }

    /**
     * Leaves the strings and the list null and the ints 0 until the setters fill them.
     */
    public DepositCarInfoListRespBean() {
    }

    public DepositCarInfoListRespBean(Parcel parcel) {
        // Read in the order writeToParcel wrote.
        upgradeId = parcel.readString();
        upgradeName = parcel.readString();
        depositAmount = parcel.readString();
        state = parcel.readInt();
        depositStatus = parcel.readInt();
        zhimaCredit = parcel.readInt();
        companyUser = parcel.readInt();
        travelCard = parcel.readInt();
        creditScorePro = parcel.readInt();
        depositToBalance = parcel.readInt();
        promptContent = parcel.readString();
        refundId = parcel.readString();
        depositH5Url = parcel.readString();
        rightButton = parcel.readString();
        // Each entry is rebuilt through DepositCarListEntity.CREATOR into a new list, so the
        // entries must have been written by the writeTypedList call below.
        carTypeList = parcel.createTypedArrayList(DepositCarListEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.upgradeId);
        dest.writeString(this.upgradeName);
        dest.writeString(this.depositAmount);
        dest.writeInt(this.state);
        dest.writeInt(this.depositStatus);
        dest.writeInt(this.zhimaCredit);
        dest.writeInt(this.companyUser);
        dest.writeInt(this.travelCard);
        dest.writeInt(this.creditScorePro);
        dest.writeInt(this.depositToBalance);
        dest.writeString(this.promptContent);
        dest.writeString(this.refundId);
        dest.writeString(this.depositH5Url);
        dest.writeString(this.rightButton);
        // Writes a length, then each entry through its own writeToParcel. It stays last to match
        // the last read in the constructor.
        dest.writeTypedList(this.carTypeList);
    }

    /**
     * Android looks up this exact public static field to recreate the bean from a Parcel;
     * createFromParcel hands the parcel to the reading constructor.
     */
    public static final Parcelable.Creator<DepositCarInfoListRespBean> CREATOR = new Creator<DepositCarInfoListRespBean>() {
        @Override
        public DepositCarInfoListRespBean createFromParcel(Parcel source) {
            return new DepositCarInfoListRespBean(source);
        }

        @Override
        public DepositCarInfoListRespBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel code to fill.
            return new DepositCarInfoListRespBean[size];
        }
    };
}

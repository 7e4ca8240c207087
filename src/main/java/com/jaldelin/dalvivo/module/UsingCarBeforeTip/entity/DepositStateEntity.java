/*
 * Describes one deposit entry: user and upgrade ids, a name, a double amount, several int state
 * and prompt codes, a prompt text, a link, credit values and a list of DepositCarListEntity car
 * types, each with a getter and setter. It can pass through a Parcel. writeToParcel writes the
 * fourteen fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order. DepositStateRespBean carries a list of these and rebuilds it through
 * CREATOR.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保证金见面列表实体类
 */
public class DepositStateEntity extends BaseRespBean implements Parcelable {

    /**
     * Looked up by name during unparcelling, including by DepositStateRespBean's
     * createTypedArrayList; newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<DepositStateEntity> CREATOR = new Creator<DepositStateEntity>() {
        @Override
        public DepositStateEntity createFromParcel(Parcel source) {
            return new DepositStateEntity(source);
        }

        @Override
        public DepositStateEntity[] newArray(int size) {
            return new DepositStateEntity[size];
        }
    };
    /*用户ID*/
    private String userId;
    /*保证金类型*/
    private int upgradeId;
    /*押金名称*/
    private String depsoitName;
    /*用户信用免押的信用分数*/
    private double amount;
    /*	保证金余额是否可用*/
    private int usableState;
    /*信用余额状态*/
    private int state;
    /*	文案提醒*/
    private int promptCode;
    /*文案提醒内容*/
    private String promptContent;
    /*积分兑换规则url地址*/
    private String cardBaseUrl;
    /*保证金状态*/
    private int depositStatus;
    /*芝麻分(sesame分)分数*/
    private int zhimaCredit;
    /*企业类型*/
    private int companyUser;
    /*芝麻分兑换保证金额度*/
    private int remitDepositCreditNum;
    /*车型保证金列表*/
    private List<DepositCarListEntity> carTypeList;

    /**
     * Returns the same static CREATOR instance on each call.
     */
    public static Creator<DepositStateEntity> getCREATOR() {
        return CREATOR;
    }

    public double getAmount() {
        return amount;
    }

    public List<DepositCarListEntity> getCarTypeList() {
        return carTypeList;
    }

    public String getCardBaseUrl() {
        return cardBaseUrl;
    }

    public int getCompanyUser() {
        return companyUser;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public String getDepsoitName() {
        return depsoitName;
    }

    public int getPromptCode() {
        return promptCode;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public int getRemitDepositCreditNum() {
        return remitDepositCreditNum;
    }

    public int getState() {
        return state;
    }

    public int getUpgradeId() {
        return upgradeId;
    }

    public int getUsableState() {
        return usableState;
    }

    public String getUserId() {
        return userId;
    }

    public int getZhimaCredit() {
        return zhimaCredit;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCarTypeList(List<DepositCarListEntity> carTypeList) {
        this.carTypeList = carTypeList;
    }

    public void setCardBaseUrl(String cardBaseUrl) {
        this.cardBaseUrl = cardBaseUrl;
    }

    public void setCompanyUser(int companyUser) {
        this.companyUser = companyUser;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public void setDepsoitName(String depsoitName) {
        this.depsoitName = depsoitName;
    }

    public void setPromptCode(int promptCode) {
        this.promptCode = promptCode;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public void setRemitDepositCreditNum(int remitDepositCreditNum) {
        this.remitDepositCreditNum = remitDepositCreditNum;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpgradeId(int upgradeId) {
        this.upgradeId = upgradeId;
    }

    public void setUsableState(int usableState) {
        this.usableState = usableState;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZhimaCredit(int zhimaCredit) {
        this.zhimaCredit = zhimaCredit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These fourteen writes and the reads in the Parcel constructor must keep the same order
        // and matching types, since the Parcel carries no field names.
        dest.writeString(userId);
        dest.writeInt(upgradeId);
        dest.writeString(depsoitName);
        // amount is the only double, so it is written and read with the double calls. A mismatched
        // call on either side would misalign every field after it.
        dest.writeDouble(amount);
        dest.writeInt(usableState);
        dest.writeInt(state);
        dest.writeInt(promptCode);
        dest.writeString(promptContent);
        dest.writeString(cardBaseUrl);
        dest.writeInt(depositStatus);
        dest.writeInt(zhimaCredit);
        dest.writeInt(companyUser);
        dest.writeInt(remitDepositCreditNum);
        // writeList writes each element with a type tag and, for Parcelable entries, the class
        // name, so the reader needs a class loader. A null list is written as a length of -1.
        dest.writeList(carTypeList);
    }

    public DepositStateEntity() {
    }

    /**
     * Rebuilds the entry by reading in writeToParcel's order.
     */
    public DepositStateEntity(Parcel parcel) {
        userId = parcel.readString();
        upgradeId = parcel.readInt();
        depsoitName = parcel.readString();
        amount = parcel.readDouble();
        usableState = parcel.readInt();
        state = parcel.readInt();
        promptCode = parcel.readInt();
        promptContent = parcel.readString();
        cardBaseUrl = parcel.readString();
        depositStatus = parcel.readInt();
        zhimaCredit = parcel.readInt();
        companyUser = parcel.readInt();
        remitDepositCreditNum = parcel.readInt();
        // readList appends into an existing list rather than creating one, so a fresh ArrayList is
        // supplied. When a null list was written, nothing is appended and the field ends up empty
        // rather than null.
        carTypeList = new ArrayList<>();
        // DepositCarListEntity's class loader lets each recorded class name resolve to that type
        // and its CREATOR.
        parcel.readList(carTypeList, DepositCarListEntity.class.getClassLoader());
    }
}

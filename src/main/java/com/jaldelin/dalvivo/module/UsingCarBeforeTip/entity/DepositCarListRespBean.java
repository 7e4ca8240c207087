/*
 * Holds deposit-state data: two int values, a rule link, a credit number kept as a String, a list
 * of upgrade entries, four image links and a TravelCardEntity banner, each with a getter and
 * setter. It round-trips through a Parcel. writeToParcel writes the ten fields in a fixed order,
 * and the Parcel constructor, created by CREATOR, reads them back in that order, handing the list
 * and the banner to their own parcel code.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Describe:保证金状态接口
 */
public class DepositCarListRespBean extends BaseRespBean implements Parcelable {
    private int basicDepositState;
    private int zhimaCredit;
    private String ruleDescUrl;
    /**
     * Stored as a String here, while DepositStateEntity holds a field of the same name as an int,
     * so values cannot move between the two without conversion.
     */
    private String RemitDepositCreditNum;
    private List<DepositCarInfoListRespBean> upgradeList;
    private String basicImgNoPay;
    private String basicImgPay;
    private String proImgNoPay;
    private String proImgPay;

    /**
     * Nested Parcelable, written with its class name so that TravelCardEntity's class loader can
     * rebuild it.
     */
    private TravelCardEntity uocUserCardBanner;

    public int getBasicDepositState() {
        return basicDepositState;
    }

    public String getBasicImgNoPay() {
        return basicImgNoPay;
    }

    public String getBasicImgPay() {
        return basicImgPay;
    }

    public String getProImgNoPay() {
        return proImgNoPay;
    }

    public String getProImgPay() {
        return proImgPay;
    }

    public String getRemitDepositCreditNum() {
        return RemitDepositCreditNum;
    }

    public String getRuleDescUrl() {
        return ruleDescUrl;
    }

    public TravelCardEntity getUocUserCardBanner() {
        return uocUserCardBanner;
    }

    public List<DepositCarInfoListRespBean> getUpgradeList() {
        return upgradeList;
    }

    public int getZhimaCredit() {
        return zhimaCredit;
    }

    public void setBasicDepositState(int basicDepositState) {
        this.basicDepositState = basicDepositState;
    }

    public void setBasicImgNoPay(String basicImgNoPay) {
        this.basicImgNoPay = basicImgNoPay;
    }

    public void setBasicImgPay(String basicImgPay) {
        this.basicImgPay = basicImgPay;
    }

    public void setProImgNoPay(String proImgNoPay) {
        this.proImgNoPay = proImgNoPay;
    }

    public void setProImgPay(String proImgPay) {
        this.proImgPay = proImgPay;
    }

    public void setRemitDepositCreditNum(String RemitDepositCreditNum) {
        this.RemitDepositCreditNum = RemitDepositCreditNum;
    }

    public void setRuleDescUrl(String ruleDescUrl) {
        this.ruleDescUrl = ruleDescUrl;
    }

    public void setUocUserCardBanner(TravelCardEntity uocUserCardBanner) {
        this.uocUserCardBanner = uocUserCardBanner;
    }

    public void setUpgradeList(List<DepositCarInfoListRespBean> upgradeList) {
        this.upgradeList = upgradeList;
    }

    public void setZhimaCredit(int zhimaCredit) {
        this.zhimaCredit = zhimaCredit;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These ten writes must match the reads in the Parcel constructor field for field, because
        // a Parcel carries no names or types.
        dest.writeInt(basicDepositState);
        dest.writeInt(zhimaCredit);
        dest.writeString(ruleDescUrl);
        dest.writeString(RemitDepositCreditNum);
        // writeTypedList requires a Parcelable element type. A null list is written as a length of
        // -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(upgradeList);
        dest.writeString(basicImgNoPay);
        dest.writeString(basicImgPay);
        dest.writeString(proImgNoPay);
        dest.writeString(proImgPay);
        // writeParcelable records the class name before the content, or only a null marker when
        // the banner is null; flags are passed on to the nested object.
        dest.writeParcelable(uocUserCardBanner, flags);
    }

    public static final Parcelable.Creator<DepositCarListRespBean> CREATOR = new Creator<DepositCarListRespBean>() {
        @Override
        public DepositCarListRespBean createFromParcel(Parcel source) {
            return new DepositCarListRespBean(source);
        }

        @Override
        public DepositCarListRespBean[] newArray(int size) {
            return new DepositCarListRespBean[size];
        }
    };

    public DepositCarListRespBean() {
    }

    public DepositCarListRespBean(Parcel parcel) {
        basicDepositState = parcel.readInt();
        zhimaCredit = parcel.readInt();
        ruleDescUrl = parcel.readString();
        RemitDepositCreditNum = parcel.readString();
        upgradeList = parcel.createTypedArrayList(DepositCarInfoListRespBean.CREATOR);
        basicImgNoPay = parcel.readString();
        basicImgPay = parcel.readString();
        proImgNoPay = parcel.readString();
        proImgPay = parcel.readString();
        // The class loader resolves the recorded class name to TravelCardEntity; a null banner
        // reads back as null.
        uocUserCardBanner = parcel.readParcelable(TravelCardEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries one bank card record from a server response and moves it between Android components as a
 * Parcelable. Plain getters and setters expose the nine fields. writeToParcel and the Parcel
 * constructor must agree on field order and types, and CREATOR is the entry point Android uses to
 * rebuild the object from a Parcel. The class is also held inside other response beans, such as a
 * card list and cash-withdrawal details.
 */
package com.jaldelin.dalvivo.module.person.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class BankCardBean extends BaseRespBean implements Parcelable {

    /**
     * 银行卡bank
     */
    private String bankName;
    /**
     * 银行卡卡号
     */
    private String bankCardNumber;
    /**
     * 银行卡id
     */
    private String id;
    /**
     * 银行卡bank
     */
    private String code;
    /**
     * 银行卡status
     */
    private int status;
    /**
     * 银行卡，userName
     */
    private String userName;
    /**
     * 银行卡defaultTag
     */
    private int defaultTag;
    /**
     * 银行卡createTime
     */
    private String createTime;
    /**
     * 银行卡iconUrl
     */
    private String iconUrl;


    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDefaultTag() {
        return defaultTag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultTag(int defaultTag) {
        this.defaultTag = defaultTag;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The no-argument constructor is kept alongside the Parcel constructor so the bean can still
     * be created empty and filled by setters.
     */
    public BankCardBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardNumber);
        dest.writeString(this.code);
        dest.writeInt(this.status);
        dest.writeString(this.userName);
        dest.writeInt(this.defaultTag);
        dest.writeString(this.createTime);
        dest.writeString(this.iconUrl);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value into the wrong field.
     */
    public BankCardBean(Parcel in) {
        this.id = in.readString();
        this.bankName = in.readString();
        this.bankCardNumber = in.readString();
        this.code = in.readString();
        this.status = in.readInt();
        this.userName = in.readString();
        this.defaultTag = in.readInt();
        this.createTime = in.readString();
        this.iconUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, and newArray is used
     * for typed arrays of cards.
     */
    public static final Parcelable.Creator<BankCardBean> CREATOR = new Parcelable.Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel source) {
            return new BankCardBean(source);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };
}

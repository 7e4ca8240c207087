/*
 * Describes one payment option, holding a default flag, a type, a name, a description, an amount,
 * a FenqiBean list, a fold state and extra text. It can be passed between components as a
 * Parcelable. The three booleans travel as single bytes, 1 for true and 0 for false. The FenqiBean
 * list goes through FenqiBean's own CREATOR. getPayAmount and getHbPayAmount, with their setters,
 * share the single payAmount field.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class PayTypeEntity extends BaseRespBean implements Parcelable {

    public boolean isDefault;
    /**
     * 支付方式
     */
    public String payType;

    private String activityDesc;

    /**
     * 支付方式 名字
     */
    public String name;

    /**
     * 描述
     */
    public String desc;

    public boolean isLast;

    private String payAmount;

    private List<FenqiBean> fenqi;

    private String hbPayContent;

    private boolean foldState;

    public PayTypeEntity(Parcel in) {
        // Any nonzero byte reads as true, which matches the 1 that writeToParcel writes for true.
        isDefault = in.readByte() != 0;
        payType = in.readString();
        activityDesc = in.readString();
        name = in.readString();
        desc = in.readString();
        isLast = in.readByte() != 0;
        payAmount = in.readString();
        // Uses FenqiBean.CREATOR for each element; a null list written with writeTypedList comes
        // back as null rather than empty.
        fenqi = in.createTypedArrayList(FenqiBean.CREATOR);
        hbPayContent = in.readString();
        foldState = in.readByte() != 0;
    }

    public static final Creator<PayTypeEntity> CREATOR = new Creator<PayTypeEntity>() {
        @Override
        public PayTypeEntity createFromParcel(Parcel in) {
            return new PayTypeEntity(in);
        }

        @Override
        public PayTypeEntity[] newArray(int size) {
            return new PayTypeEntity[size];
        }
    };

    public boolean isFoldState() {
        return foldState;
    }

    public void setFoldState(boolean foldState) {
        this.foldState = foldState;
    }

    public String getHbPayContent() {
        return hbPayContent;
    }

    public void setHbPayContent(String hbPayContent) {
        this.hbPayContent = hbPayContent;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Reads the same payAmount field as getPayAmount, so setting a value under either name changes
     * both.
     */
    public String getHbPayAmount() {
        return payAmount;
    }

    public void setHbPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<FenqiBean> getFenqi() {
        return fenqi;
    }

    public void setFenqi(List<FenqiBean> fenqi) {
        this.fenqi = fenqi;
    }

    /**
     * Turns a null payType into an empty string, so callers can compare it without a null check;
     * the public field itself may still be null.
     */
    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public PayTypeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly: isDefault, payType,
        // activityDesc, name, desc, isLast, payAmount, fenqi, hbPayContent, foldState.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.payType);
        dest.writeString(this.activityDesc);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeString(this.payAmount);
        dest.writeTypedList(this.fenqi);
        dest.writeString(this.hbPayContent);
        dest.writeByte(this.foldState ? (byte) 1 : (byte) 0);
    }
}

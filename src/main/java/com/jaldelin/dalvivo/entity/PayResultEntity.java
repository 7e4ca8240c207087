/*
 * Carries payment-order data, such as signing values, order and trade numbers, an amount, URLs and
 * several int state codes, and can travel as a Parcelable or a Serializable. writeToParcel writes
 * a run of String fields, then three state ints, then two more Strings. The Parcel constructor,
 * used by CREATOR, reads them back in that same order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class PayResultEntity extends BaseRespBean implements Parcelable, Serializable {

    public String packageValue;
    public String orderId;
    public String sign;
    public String prepayId;
    public String nonceStr;
    public String timestamp;
    public String payAmount;
    public String callBackUrl;
    public String subject;
    public String outTradeNo;
    public String body;
    public String thirdPayNo;
    public String build;
    public String signBody;
    public int prePayState;
    public int payState;
    public int afterPayState;
    public int payType;
    public String jumpUrl;
    public String extendInfo;



    /**
     * Leaves every String field null and every int field 0.
     */
    public PayResultEntity(){

    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageValue);
        dest.writeString(this.orderId);
        dest.writeString(this.sign);
        dest.writeString(this.prepayId);
        dest.writeString(this.nonceStr);
        dest.writeString(this.timestamp);
        dest.writeString(this.payAmount);
        dest.writeString(this.callBackUrl);
        dest.writeString(this.subject);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.body);
        dest.writeString(this.thirdPayNo);
        dest.writeString(this.build);
        dest.writeString(this.signBody);
        // The three ints sit between signBody and jumpUrl; the constructor must read them at the
        // same point, or every later string is read from the wrong bytes.
        dest.writeInt(this.prePayState);
        dest.writeInt(this.payState);
        dest.writeInt(this.afterPayState);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.extendInfo);
    }
    /**
     * Reads in exactly the order writeToParcel writes, so a field added to one side must be added
     * to the other at the same position.
     */
    public PayResultEntity(Parcel in) {
        this.packageValue = in.readString();
        this.orderId = in.readString();
        this.sign = in.readString();
        this.prepayId = in.readString();
        this.nonceStr = in.readString();
        this.timestamp = in.readString();
        this.payAmount = in.readString();
        this.callBackUrl = in.readString();
        this.subject = in.readString();
        this.outTradeNo = in.readString();
        this.body = in.readString();
        this.thirdPayNo = in.readString();
        this.build = in.readString();
        this.signBody = in.readString();
        this.prePayState = in.readInt();
        this.payState = in.readInt();
        this.afterPayState = in.readInt();
        this.jumpUrl = in.readString();
        this.extendInfo = in.readString();
    }
    /**
     * Parcelable needs this public static CREATOR field; the framework calls createFromParcel to
     * rebuild an object and newArray to make typed arrays.
     */
    public static final Creator<PayResultEntity> CREATOR = new Creator<PayResultEntity>() {
        @Override
        public PayResultEntity createFromParcel(Parcel source) {
            return new PayResultEntity(source);
        }
        @Override
        public PayResultEntity[] newArray(int size) {
            return new PayResultEntity[size];
        }
    };
}

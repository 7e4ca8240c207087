/*
 * Holds free-return settings for an order: switch flags for two features, a count, an entrance
 * link and the order id. The three numbers are boxed Integers, so each can be null when unset, and
 * the parcel code carries that null through. writeToParcel and the Parcel constructor use the same
 * order: order id, the three Integers, then the link.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class FreeReturnCar extends BaseRespBean implements Parcelable {

    /**
     * goPayment : 1
     * isFreeReturnCar : 1
     * freeReturnCarNum : 1
     * suitEntranceUrl : http://
     */

    private Integer goPayment;// 是否支持小目标 0：关闭 1、开启
    /**
     * Boxed, so unboxing a null into an int throws NullPointerException; check for null before
     * comparing with 1.
     */
    private Integer isFreeReturnCar;// 是否支持免费取还 0：关闭 1、开启
    private Integer freeReturnCarNum;// 免费取还次数
    private String suitEntranceUrl;// url
    private String orderId; //订单号

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getGoPayment() {
        return goPayment;
    }

    public void setGoPayment(Integer goPayment) {
        this.goPayment = goPayment;
    }

    public Integer getIsFreeReturnCar() {
        return isFreeReturnCar;
    }

    public void setIsFreeReturnCar(Integer isFreeReturnCar) {
        this.isFreeReturnCar = isFreeReturnCar;
    }

    public Integer getFreeReturnCarNum() {
        return freeReturnCarNum;
    }

    public void setFreeReturnCarNum(Integer freeReturnCarNum) {
        this.freeReturnCarNum = freeReturnCarNum;
    }

    public String getSuitEntranceUrl() {
        return suitEntranceUrl;
    }

    public void setSuitEntranceUrl(String suitEntranceUrl) {
        this.suitEntranceUrl = suitEntranceUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // orderId is written first even though it is declared last; the reads must follow this
        // write order, not the field order.
        dest.writeString(this.orderId);
        // writeValue records a type tag with each value, so a null Integer survives the round
        // trip, which writeInt could not do.
        dest.writeValue(this.goPayment);
        dest.writeValue(this.isFreeReturnCar);
        dest.writeValue(this.freeReturnCarNum);
        dest.writeString(this.suitEntranceUrl);
    }

    public FreeReturnCar() {
    }

    public FreeReturnCar(Parcel in) {
        this.orderId = in.readString();
        // readValue returns Object, hence the cast; the class loader argument is used to resolve
        // the stored type.
        this.goPayment = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFreeReturnCar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freeReturnCarNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.suitEntranceUrl = in.readString();
    }

    /**
     * The framework looks up this field by the name CREATOR to rebuild instances from a parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<FreeReturnCar> CREATOR = new Creator<FreeReturnCar>() {
        @Override
        public FreeReturnCar createFromParcel(Parcel source) {
            return new FreeReturnCar(source);
        }

        @Override
        public FreeReturnCar[] newArray(int size) {
            return new FreeReturnCar[size];
        }
    };
}

/*
 * Holds an order id, an entrance URL and a restCount integer, and makes them Parcelable so they
 * can travel in an Intent or Bundle.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 订单被取消Entity
 */
public class OrderCancelEntity extends BaseRespBean implements Parcelable{

    /**
     * These two fields are public as well as behind getters, so they can be changed without going
     * through the setters.
     */
    public String suitEntranceUrl;
    public String orderId;

    /**
     * Defaults to 0 when never set, so a missing count and a zero count look the same.
     */
    private int restCount;

    public String getOrderId() {
        return orderId;
    }

    public int getRestCount() {
        return restCount;
    }

    public String getSuitEntranceUrl() {
        return suitEntranceUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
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
        // The write order suitEntranceUrl, orderId, restCount must match the reads in the Parcel
        // constructor. Swapping two writes would swap or misread the values.
        dest.writeString(this.suitEntranceUrl);
        dest.writeString(this.orderId);
        dest.writeInt(this.restCount);
    }

    public OrderCancelEntity() {
    }

    public OrderCancelEntity(Parcel in) {
        this.suitEntranceUrl = in.readString();
        this.orderId = in.readString();
        this.restCount = in.readInt();
    }

    public static final Creator<OrderCancelEntity> CREATOR = new Creator<OrderCancelEntity>() {
        @Override
        public OrderCancelEntity createFromParcel(Parcel source) {
            return new OrderCancelEntity(source);
        }

        @Override
        public OrderCancelEntity[] newArray(int size) {
            return new OrderCancelEntity[size];
        }
    };
}

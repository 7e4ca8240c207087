/*
 * Carries one order state string and passes it between Android components as a Parcelable, writing
 * and reading that single string.
 */
package com.jaldelin.dalvivo.module.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderStatusRespBean implements Parcelable {

    private String orderState;

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only orderState is written, and the Parcel constructor reads it back; both must keep the
        // same fields in the same order.
        dest.writeString(this.orderState);

    }
    public OrderStatusRespBean() {
    }
    public OrderStatusRespBean(Parcel in) {
        this.orderState = in.readString();
    }

    /**
     * Android calls this factory to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<OrderStatusRespBean> CREATOR = new Creator<OrderStatusRespBean>() {
        @Override
        public OrderStatusRespBean createFromParcel(Parcel source) {
            return new OrderStatusRespBean(source);
        }

        @Override
        public OrderStatusRespBean[] newArray(int size) {
            return new OrderStatusRespBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }
}

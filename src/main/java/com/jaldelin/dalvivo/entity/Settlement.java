/*
 * Carries the amount to pay and the order id for one order, both as strings, and is Parcelable so
 * it can be passed inside an Intent or Bundle. The Parcel constructor reads the fields in the
 * order writeToParcel writes them, goPayment then orderId, and both sides must change together.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class Settlement extends BaseRespBean implements Parcelable {
    /**
     * goPayment : 7.5
     * orderId : 941
     */

    private String goPayment;
    private String orderId;

    /**
     * Comes back as text, such as "7.5" in the sample above, so it has to be parsed before any
     * arithmetic.
     */
    public String getGoPayment() {
        return goPayment;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setGoPayment(String goPayment) {
        this.goPayment = goPayment;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goPayment);
        dest.writeString(this.orderId);
    }

    public Settlement() {
    }

    public Settlement(Parcel in) {
        this.goPayment = in.readString();
        this.orderId = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel instances.
     */
    public static final Parcelable.Creator<Settlement> CREATOR = new Parcelable.Creator<Settlement>() {
        @Override
        public Settlement createFromParcel(Parcel source) {
            return new Settlement(source);
        }

        @Override
        public Settlement[] newArray(int size) {
            return new Settlement[size];
        }
    };
}

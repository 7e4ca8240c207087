/*
 * Carries a single order_state string and can be passed through a Parcel. writeToParcel and the
 * Parcel constructor handle that one string, and CREATOR rebuilds instances.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class BluetoothModel extends BaseRespBean implements Parcelable{

    private String order_state;



    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only order_state is written, so nothing else on the object, including fields inherited
        // from BaseRespBean, is restored by the Parcel constructor.
        dest.writeString(this.order_state);
    }

    public BluetoothModel() {
    }

    public BluetoothModel(Parcel in) {
        this.order_state = in.readString();
    }

    public static final Creator<BluetoothModel> CREATOR = new Creator<BluetoothModel>() {
        @Override
        public BluetoothModel createFromParcel(Parcel source) {
            return new BluetoothModel(source);
        }

        @Override
        public BluetoothModel[] newArray(int size) {
            return new BluetoothModel[size];
        }
    };
}

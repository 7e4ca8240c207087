package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A limit on reserving a car: the car it is about and the message to show. It is handed between
 * screens in an Intent, so it is Parcelable.
 */
public class ReserveCarLimitRespBean extends BaseRespBean implements Parcelable {
    private String carId;
    private String message;

    public ReserveCarLimitRespBean() {
    }

    protected ReserveCarLimitRespBean(Parcel in) {
        carId = in.readString();
        message = in.readString();
    }

    public String getCarId() {
        return carId;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        dest.writeString(message);
    }

    public static final Creator<ReserveCarLimitRespBean> CREATOR = new Creator<ReserveCarLimitRespBean>() {
        @Override
        public ReserveCarLimitRespBean createFromParcel(Parcel in) {
            return new ReserveCarLimitRespBean(in);
        }

        @Override
        public ReserveCarLimitRespBean[] newArray(int size) {
            return new ReserveCarLimitRespBean[size];
        }
    };
}

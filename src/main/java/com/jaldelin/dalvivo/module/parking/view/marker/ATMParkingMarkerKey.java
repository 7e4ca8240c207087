/*
 * Holds the display state of a nearby-outlet map marker and serves as both a Glide Key and a
 * Parcelable. The state is three flags plus an optional payload of type T. Flags are set through
 * the setters, or rebuilt by the Parcel constructor, which CREATOR calls. That constructor reads
 * three bytes in the same order writeToParcel writes them.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

/**
 * 附近网点Marker KEY标识类
 */
public class ATMParkingMarkerKey<T> implements Key , Parcelable{

    private boolean isParkingServer = false;  //是否为服务网点
    private boolean isSelected = false;//是否被选中
    private boolean isPreSelect = false;//是否被前置选中
    private T data;//当存在服务网点时，存放服务网点数据

    public T getData() {
        return data;
    }

    public boolean isParkingServer() {
        return isParkingServer;
    }

    public boolean isPreSelect() {
        return isPreSelect;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setParkingServer(boolean parkingServer) {
        isParkingServer = parkingServer;
    }

    public void setPreSelect(boolean preSelect) {
        isPreSelect = preSelect;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void updateDiskCacheKey(@NonNull @NotNull MessageDigest messageDigest) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag becomes one byte, 1 or 0, in the order isParkingServer, isSelected,
        // isPreSelect. The Parcel constructor reads them in this same order, so the two must
        // change together.
        parcel.writeByte((byte) (this.isParkingServer ? 1 : 0));
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
        parcel.writeByte((byte) (this.isPreSelect ? 1 : 0));
    }

    /**
     * Raw-typed creator the platform uses to rebuild keys from a Parcel. Instances it makes come
     * from the Parcel constructor and leave data at null.
     */
    public static final Creator<ATMParkingMarkerKey> CREATOR = new Creator<ATMParkingMarkerKey>() {
        @Override
        public ATMParkingMarkerKey createFromParcel(Parcel source) {
            return new ATMParkingMarkerKey(source);
        }

        @Override
        public ATMParkingMarkerKey[] newArray(int size) {
            return new ATMParkingMarkerKey[size];
        }
    };

    public ATMParkingMarkerKey(Parcel parcel) {
        // Any nonzero byte reads back as true.
        isParkingServer = parcel.readByte() != 0;
        isSelected = parcel.readByte() != 0;
        isPreSelect = parcel.readByte() != 0;
    }
    /**
     * All flags start false and data starts null until the setters are called.
     */
    public ATMParkingMarkerKey() {
    }
}

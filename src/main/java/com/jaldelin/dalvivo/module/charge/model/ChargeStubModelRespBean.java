package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds a charge stub response: a city switch string, an int charge switch and a list of stub
 * groups. It is Parcelable so it can be passed between Android components. Its write and read
 * sides must stay in the same field order.
 */
public class ChargeStubModelRespBean implements Parcelable {

    private String citySwitchVal;
    private int chargeSwitch;
    private List<ChargeStubGroupRespBean> list;

    public String getCitySwitchVal() {
        return citySwitchVal;
    }

    public void setCitySwitchVal(String citySwitchVal) {
        this.citySwitchVal = citySwitchVal;
    }

    public int getChargeSwitch() {
        return chargeSwitch;
    }

    public void setChargeSwitch(int chargeSwitch) {
        this.chargeSwitch = chargeSwitch;
    }

    public List<ChargeStubGroupRespBean> getList() {
        return list;
    }

    public void setList(List<ChargeStubGroupRespBean> list) {
        this.list = list;
    }

    public ChargeStubModelRespBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is chargeSwitch, citySwitchVal, then list, which differs from the
        // declaration order. The Parcel constructor reads in this same order.
        dest.writeInt(this.chargeSwitch);
        dest.writeString(this.citySwitchVal);
        // writeTypedList also handles a null list; createTypedArrayList then reads it back as null
        // rather than an empty list.
        dest.writeTypedList(this.list);
    }

    protected ChargeStubModelRespBean(Parcel in) {
        this.chargeSwitch = in.readInt();
        this.citySwitchVal = in.readString();
        // Needs ChargeStubGroupRespBean.CREATOR to rebuild each element, so that class must stay
        // Parcelable.
        this.list = in.createTypedArrayList(ChargeStubGroupRespBean.CREATOR);
    }

    public static final Parcelable.Creator<ChargeStubModelRespBean> CREATOR = new Parcelable.Creator<ChargeStubModelRespBean>() {
        @Override
        public ChargeStubModelRespBean createFromParcel(Parcel source) {
            return new ChargeStubModelRespBean(source);
        }

        @Override
        public ChargeStubModelRespBean[] newArray(int size) {
            return new ChargeStubModelRespBean[size];
        }
    };
}

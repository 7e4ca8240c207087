/*
 * Wraps a charge switch value, a city switch string and a list of ChargeStubGroupRespBean records
 * as one Parcelable. The list travels through the Parcel as a typed list, so each element is
 * written by ChargeStubGroupRespBean.writeToParcel and rebuilt by its CREATOR.
 */
package com.jaldelin.dalvivo.model.charge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChargeStubModelRespBean implements Parcelable {
    private int chargeSwitch;
    private String citySwitchVal;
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
        dest.writeInt(this.chargeSwitch);
        dest.writeString(this.citySwitchVal);
        // writeTypedList writes the element count and then each element; a null list is written as
        // a count of -1.
        dest.writeTypedList(this.list);
    }

    protected ChargeStubModelRespBean(Parcel in) {
        this.chargeSwitch = in.readInt();
        this.citySwitchVal = in.readString();
        // createTypedArrayList returns null when it reads the -1 count of a null list, so a null
        // list stays null after the round trip instead of turning empty.
        this.list = in.createTypedArrayList(ChargeStubGroupRespBean.CREATOR);
    }

    /**
     * Rebuilds the wrapper and, through the Parcel constructor, its nested list of stub group
     * records.
     */
    public static final Creator<ChargeStubModelRespBean> CREATOR = new Creator<ChargeStubModelRespBean>() {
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

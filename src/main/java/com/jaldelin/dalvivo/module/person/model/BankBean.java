/*
 * Carries one entry of the bank list and can travel between screens through a Parcel.
 * writeToParcel and the Parcel constructor move the two strings, and CREATOR rebuilds beans from a
 * Parcel.
 */
package com.jaldelin.dalvivo.module.person.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One bank of the bank list: name is the bank's code, description the name shown to the user.
 */
public class BankBean extends BaseRespBean implements Parcelable {

    private String name;
    private String description;

    public BankBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, name then description, must match the read order in the Parcel
        // constructor, or the two values come back swapped.
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    protected BankBean(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
    }

    /**
     * Android finds this field by its name to recreate beans, and newArray makes arrays for lists
     * of them.
     */
    public static final Parcelable.Creator<BankBean> CREATOR = new Parcelable.Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel source) {
            return new BankBean(source);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };
}

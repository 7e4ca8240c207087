/*
 * Holds a bank's abridge, code, name and logo, filled through setters or from a Parcel. Getters
 * return fields as stored, so they are null when unset. writeToParcel and the Parcel constructor
 * share the order abridge, code, name, logo, and that order, not the getter layout, is the one to
 * keep.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class BankInfo extends BaseRespBean implements Parcelable {

    private String abridge;
    private String code;
    private String name;
    private String logo;

    public BankInfo() {
    }

    public String getAbridge() {
        return abridge;
    }

    public String getCode() {
        return code;
    }


    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setAbridge(String abridge) {
        this.abridge = abridge;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abridge);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(logo);
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    /**
     * Must read in the order writeToParcel writes. A mismatch gives no error but puts values in
     * the wrong fields.
     */
    public BankInfo(Parcel in) {
        abridge = in.readString();
        code = in.readString();
        name = in.readString();
        logo = in.readString();
    }

}

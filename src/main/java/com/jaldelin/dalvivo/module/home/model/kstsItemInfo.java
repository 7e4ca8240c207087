/*
 * Carries two strings, dateStr and flag, and makes them passable through a Parcel, with
 * writeToParcel and the Parcel constructor sharing one field order.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class kstsItemInfo extends BaseRespBean implements Parcelable {

    private String dateStr;
    private String flag;

    public kstsItemInfo() {
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Reads dateStr and then flag, the order writeToParcel writes them; changing the order on one
     * side only would swap the two values.
     */
    public kstsItemInfo(Parcel in) {
        this.dateStr = in.readString();
        this.flag = in.readString();
    }

    /**
     * CREATOR rebuilds items through the Parcel constructor and supplies typed arrays when lists
     * of kstsItemInfo are read back.
     */
    public static final Parcelable.Creator<kstsItemInfo> CREATOR = new Parcelable.Creator<kstsItemInfo>() {
        @Override
        public kstsItemInfo createFromParcel(Parcel source) {
            return new kstsItemInfo(source);
        }

        @Override
        public kstsItemInfo[] newArray(int size) {
            return new kstsItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateStr);
        dest.writeString(this.flag);
    }
}

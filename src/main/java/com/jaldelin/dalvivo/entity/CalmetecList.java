/*
 * Wraps a list of Calmetec records together with an int flag and a page URL string, and makes the
 * whole set Parcelable. The list is written first as a typed list, one Calmetec per element
 * through its own writeToParcel. The int and the string follow it. The Parcel constructor must
 * read in exactly the order writeToParcel writes.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CalmetecList extends BaseRespBean implements Parcelable {
    public static final Creator<CalmetecList> CREATOR = new Creator<CalmetecList>() {
        @Override
        public CalmetecList createFromParcel(Parcel in) {
            return new CalmetecList(in);
        }

        @Override
        public CalmetecList[] newArray(int size) {
            return new CalmetecList[size];
        }
    };
    private List<Calmetec> calmetecList;
    /**
     * A plain int, so it reads 0 when never set, and that cannot be told apart from an explicit 0.
     */
    private int calmetecButton;
    private String calmetecDescPageUrl;

    public CalmetecList() {
    }

    public CalmetecList(Parcel in) {
        // Rebuilds each element through Calmetec.CREATOR.
        calmetecList = in.createTypedArrayList(Calmetec.CREATOR);
        // Read after the list because writeToParcel writes the list first; swapping these reads
        // would misalign every later value.
        calmetecButton = in.readInt();
        calmetecDescPageUrl = in.readString();
    }

    public int getCalmetecButton() {
        return calmetecButton;
    }

    public void setCalmetecButton(int calmetecButton) {
        this.calmetecButton = calmetecButton;
    }

    /**
     * Returns the stored reference itself, which is null if no list was set or if a null list was
     * parcelled.
     */
    public List<Calmetec> getCalmetecList() {
        return calmetecList;
    }

    public void setCalmetecList(List<Calmetec> calmetecList) {
        this.calmetecList = calmetecList;
    }

    public String getCalmetecDescPageUrl() {
        return calmetecDescPageUrl;
    }

    public void setCalmetecDescPageUrl(String calmetecDescPageUrl) {
        this.calmetecDescPageUrl = calmetecDescPageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through Calmetec.writeToParcel, so a change to the Calmetec
        // field order moves its own data only.
        dest.writeTypedList(this.calmetecList);
        dest.writeInt(this.calmetecButton);
        dest.writeString(this.calmetecDescPageUrl);
    }
}

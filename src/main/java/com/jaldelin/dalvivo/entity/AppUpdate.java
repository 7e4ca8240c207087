/*
 * Parcelable record of update information with public fields, written to and read from a Parcel in
 * one fixed order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUpdate implements Parcelable {

    public String version;
    public String versionName;
    public String url;
    /**
     * Boxed, so null is possible; it is parceled with writeValue and readValue, which carry null,
     * unlike a primitive int.
     */
    public Integer forceUpdate;
    public String changeLog;

    public AppUpdate() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing either method alone
     * shifts every later field.
     */
    protected AppUpdate(Parcel in) {
        this.version = in.readString();
        this.versionName = in.readString();
        this.url = in.readString();
        // The cast is needed because readValue returns Object; a null written by writeValue comes
        // back as null.
        this.forceUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.changeLog = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.versionName);
        dest.writeString(this.url);
        dest.writeValue(this.forceUpdate);
        dest.writeString(this.changeLog);
    }

    public static final Parcelable.Creator<AppUpdate> CREATOR = new Parcelable.Creator<AppUpdate>() {
        @Override
        public AppUpdate createFromParcel(Parcel source) {
            return new AppUpdate(source);
        }

        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    };
}

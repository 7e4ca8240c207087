/*
 * Parcelable holder for a single AppUpdate, so it can be passed in an Intent or Bundle.
 * writeToParcel flattens appVersionInfo, and the protected constructor, reached through CREATOR,
 * reads it back in the same order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable{
    public AppUpdate appVersionInfo;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appVersionInfo, flags);
    }

    public UpdateInfo() {
    }

    protected UpdateInfo(Parcel in) {
        // AppUpdate's class loader lets the nested parcelable be rebuilt. If the field was null
        // when written with writeParcelable, it reads back as null.
        this.appVersionInfo = in.readParcelable(AppUpdate.class.getClassLoader());
    }

    public static final Parcelable.Creator<UpdateInfo> CREATOR = new Parcelable.Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}

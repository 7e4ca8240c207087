/*
 * Carries image URL, link, title and description for sharing, and can travel either by Java
 * serialization or as a Parcelable. The parcel order imgUrl, link, title, desc is shared by
 * writeToParcel and the Parcel constructor.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class AppShareEntity extends BaseRespBean implements Serializable, Parcelable {

    public String imgUrl;
    public String link;
    public String title;
    public String desc;

    public AppShareEntity() {
    }

    /**
     * Must read in exactly the order writeToParcel uses; otherwise fields silently swap values.
     */
    public AppShareEntity(Parcel in) {
        imgUrl = in.readString();
        link = in.readString();
        title = in.readString();
        desc = in.readString();
    }

    public static final Creator<AppShareEntity> CREATOR = new Creator<AppShareEntity>() {
        @Override
        public AppShareEntity createFromParcel(Parcel in) {
            return new AppShareEntity(in);
        }

        @Override
        public AppShareEntity[] newArray(int size) {
            return new AppShareEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(desc);
    }
}

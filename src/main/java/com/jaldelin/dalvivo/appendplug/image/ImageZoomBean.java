package com.jaldelin.dalvivo.appendplug.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the zoom viewer: its url. Parcelable so the list can be handed to
 * ImageZoomActivity in the extras.
 */
public class ImageZoomBean implements Parcelable {

    private String imgUrl;

    public ImageZoomBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    protected ImageZoomBean(Parcel in) {
        this.imgUrl = in.readString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
    }

    public static final Creator<ImageZoomBean> CREATOR = new Creator<ImageZoomBean>() {
        @Override
        public ImageZoomBean createFromParcel(Parcel source) {
            return new ImageZoomBean(source);
        }

        @Override
        public ImageZoomBean[] newArray(int size) {
            return new ImageZoomBean[size];
        }
    };
}

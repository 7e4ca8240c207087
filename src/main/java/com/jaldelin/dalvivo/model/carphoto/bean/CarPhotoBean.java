/*
 * Holds one car photo entry (local path, remote url, caption text, a camera flag and a default
 * image resource id) that can be made through a Builder, the no-argument constructor plus setters,
 * or from a Parcel. equals and hashCode both use path, showText, cameraPhoto and defaultPicRes and
 * both leave out url, so two entries that differ only in url count as equal and fall in the same
 * hash bucket. writeToParcel and the Parcel constructor move all five fields in one fixed order.
 */
package com.jaldelin.dalvivo.model.carphoto.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarPhotoBean implements Parcelable {
    private String path;

    private String url;
    private String showText;
    private boolean cameraPhoto;

    public int getDefaultPicRes() {
        return defaultPicRes;
    }

    public void setDefaultPicRes(int defaultPicRes) {
        this.defaultPicRes = defaultPicRes;
    }

    private int defaultPicRes;

    /**
     * Copies the builder through the public setters, so any logic later added to a setter also
     * runs for built instances; builder fields that were never set give null strings, false and 0.
     */
    private CarPhotoBean(Builder builder) {
        setPath(builder.path);
        setUrl(builder.url);
        setShowText(builder.showText);
        setCameraPhoto(builder.cameraPhoto);
        setDefaultPicRes(builder.defaultPicRes);
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public boolean isCameraPhoto() {
        return cameraPhoto;
    }

    public void setCameraPhoto(boolean cameraPhoto) {
        this.cameraPhoto = cameraPhoto;
    }

    /**
     * path and showText must be non-null on this object, since equals is called on them directly;
     * url is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof CarPhotoBean) {
            CarPhotoBean photoBean = (CarPhotoBean) o;
            return this.isCameraPhoto() == photoBean.isCameraPhoto() &&
                    this.getDefaultPicRes() == photoBean.getDefaultPicRes() &&
                    this.getPath().equals(photoBean.getPath()) &&
                    this.getShowText().equals(photoBean.getShowText());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal objects get equal hashes. Example: path "a" (97),
        // showText "b" (98), cameraPhoto true, defaultPicRes 5 gives 97*31+98=3105,
        // 3105*31+1=96256, 96256*31+5=2983941.
        int result = getPath().hashCode();
        result = 31 * result + getShowText().hashCode();
        result = 31 * result + (isCameraPhoto() ? 1 : 0);
        result = 31 * result + getDefaultPicRes();
        return result;
    }

    public static final class Builder {
        private String path;
        private String url;
        private String showText;
        private boolean cameraPhoto;
        private int defaultPicRes;

        public Builder() {
        }

        public Builder withPath(String path) {
            this.path = path;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withShowText(String showText) {
            this.showText = showText;
            return this;
        }

        public Builder withCameraPhoto(boolean cameraPhoto) {
            this.cameraPhoto = cameraPhoto;
            return this;
        }

        public Builder withDefaultPicRes(int defaultPicRes) {
            this.defaultPicRes = defaultPicRes;
            return this;
        }

        public CarPhotoBean build() {
            return new CarPhotoBean(this);
        }
    }

    /**
     * Leaves every field at its Java default, so path and showText are null until set, which
     * equals and hashCode do not allow.
     */
    public CarPhotoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeString(this.showText);
        // Parcel has no boolean write here, so the flag goes out as one byte, 1 for true and 0 for
        // false.
        dest.writeByte(this.cameraPhoto ? (byte) 1 : (byte) 0);
        dest.writeInt(this.defaultPicRes);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any field added must take the
     * same position in both methods.
     */
    protected CarPhotoBean(Parcel in) {
        this.path = in.readString();
        this.url = in.readString();
        this.showText = in.readString();
        // Any nonzero byte reads back as true, matching the 1/0 encoding used when writing.
        this.cameraPhoto = in.readByte() != 0;
        this.defaultPicRes = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances and typed arrays from a Parcel, through the
     * protected Parcel constructor.
     */
    public static final Creator<CarPhotoBean> CREATOR = new Creator<CarPhotoBean>() {
        @Override
        public CarPhotoBean createFromParcel(Parcel source) {
            return new CarPhotoBean(source);
        }

        @Override
        public CarPhotoBean[] newArray(int size) {
            return new CarPhotoBean[size];
        }
    };
}

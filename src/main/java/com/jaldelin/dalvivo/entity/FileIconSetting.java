/*
 * Holds seven image file paths and an icon mode for parking markers, and lets callers pick a path
 * through FileIconSettingEnum. getUrl maps an enum constant to its field, getUri turns a non-empty
 * path into a file Uri, and isShowCustomImg says whether that slot's custom image can be shown.
 * Instances are made by the Builder or rebuilt from a Parcel, and no shown method changes a field
 * afterwards. writeToParcel and the Parcel constructor must keep one field order, and equals and
 * hashCode cover the same eight fields.
 */
package com.jaldelin.dalvivo.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.util.IntentKeys;

import java.io.File;

public class FileIconSetting implements Parcelable {
    private String parkingUrl;
    private String parkingSelectedUrl;
    private String parkingNightUrl;
    private String returnParkingUrl;
    private String returnParkingSelectedUrl;
    private String returnParkingFullUrl;
    private String returnParkingFullSelectedUrl;
    /**
     * Mode checked against IntentKeys.ParkingIcon.CUSTOM in isShowCustomImg; any other value makes
     * every slot report false. It stays 0 when the Builder never sets it.
     */
    private int parkingIcon;

    /**
     * Private, so outside this class instances come only from Builder.build or from CREATOR
     * through the Parcel constructor.
     */
    private FileIconSetting(Builder builder) {
        parkingUrl = builder.parkingUrl;
        parkingSelectedUrl = builder.parkingSelectedUrl;
        parkingNightUrl = builder.parkingNightUrl;
        returnParkingUrl = builder.returnParkingUrl;
        returnParkingSelectedUrl = builder.returnParkingSelectedUrl;
        returnParkingFullUrl = builder.returnParkingFullUrl;
        returnParkingFullSelectedUrl = builder.returnParkingFullSelectedUrl;
        this.parkingIcon = builder.parkingIcon;
    }

    public String getParkingUrl() {
        return parkingUrl;
    }

    public String getParkingSelectedUrl() {
        return parkingSelectedUrl;
    }

    public String getParkingNightUrl() {
        return parkingNightUrl;
    }

    public String getReturnParkingUrl() {
        return returnParkingUrl;
    }

    public String getReturnParkingSelectedUrl() {
        return returnParkingSelectedUrl;
    }

    public String getReturnParkingFullUrl() {
        return returnParkingFullUrl;
    }

    public String getReturnParkingFullSelectedUrl() {
        return returnParkingFullSelectedUrl;
    }

    /**
     * Calls getUrl twice for the same type. When CheckLogicUtil.isEmpty reports the path empty,
     * the result is null; otherwise it is a file-scheme Uri. The file is not checked for existence
     * here, unlike in isShowCustomImg.
     */
    public Uri getUri(FileIconSettingEnum type) {
        return !CheckLogicUtil.isEmpty(getUrl(type)) ? Uri.fromFile(new File(getUrl(type))) : null;
    }

    /**
     * Every enum constant has a case, so the result is null only when that field is null.
     * Switching on a null type throws NullPointerException.
     */
    public String getUrl(FileIconSettingEnum type) {
        String url = null;
        switch (type) {
            case PARKING_URL:
                url = parkingUrl;
                break;
            case PARKING_SELECTED_URL:
                url = parkingSelectedUrl;
                break;
            case PARKING_NIGHT_URL:
                url = parkingNightUrl;
                break;
            case RETURN_PARKING_URL:
                url = returnParkingUrl;
                break;
            case RETURN_PARKING_SELECTED_URL:
                url = returnParkingSelectedUrl;
                break;
            case RETURN_PARKING_FULL_URL:
                url = returnParkingFullUrl;
                break;
            case RETURN_PARKING_FULL_SELECTED_URL:
                url = returnParkingFullSelectedUrl;
                break;
        }
        return url;
    }

    /**
     * Both tests must pass: mode is CUSTOM, and the slot's path is non-empty and names an existing
     * file. For example, with mode CUSTOM and parkingNightUrl set to a deleted file,
     * PARKING_NIGHT_URL gives false.
     */
    public boolean isShowCustomImg(FileIconSettingEnum type) {
        if (IntentKeys.ParkingIcon.CUSTOM == parkingIcon) {
            switch (type) {
                case PARKING_URL:
                    if (!CheckLogicUtil.isEmpty(parkingUrl) && FileUtil.isExists(parkingUrl)) {
                        return true;
                    }
                    return false;
                case PARKING_SELECTED_URL:
                    if (!CheckLogicUtil.isEmpty(parkingSelectedUrl) && FileUtil.isExists(parkingSelectedUrl)) {
                        return true;
                    }
                    return false;
                case PARKING_NIGHT_URL:
                    if (!CheckLogicUtil.isEmpty(parkingNightUrl) && FileUtil.isExists(parkingNightUrl)) {
                        return true;
                    }
                    return false;
                case RETURN_PARKING_URL:
                    if (!CheckLogicUtil.isEmpty(returnParkingUrl) && FileUtil.isExists(returnParkingUrl)) {
                        return true;
                    }
                    return false;
                case RETURN_PARKING_SELECTED_URL:
                    if (!CheckLogicUtil.isEmpty(returnParkingSelectedUrl) && FileUtil.isExists(returnParkingSelectedUrl)) {
                        return true;
                    }
                    return false;
                case RETURN_PARKING_FULL_URL:
                    if (!CheckLogicUtil.isEmpty(returnParkingFullUrl) && FileUtil.isExists(returnParkingFullUrl)) {
                        return true;
                    }
                    return false;
                case RETURN_PARKING_FULL_SELECTED_URL:
                    if (!CheckLogicUtil.isEmpty(returnParkingFullSelectedUrl) && FileUtil.isExists(returnParkingFullSelectedUrl)) {
                        return true;
                    }
                    return false;
            }
        }
        return false;
    }

    /**
     * One constant per path field. A new constant needs a case in getUrl and in isShowCustomImg,
     * or they return null and false for it.
     */
    public enum FileIconSettingEnum {
        PARKING_URL, PARKING_SELECTED_URL, PARKING_NIGHT_URL, RETURN_PARKING_URL, RETURN_PARKING_SELECTED_URL, RETURN_PARKING_FULL_URL, RETURN_PARKING_FULL_SELECTED_URL;
    }

    /**
     * Compares parkingIcon and all seven paths; a null path equals only another null path.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so a null argument falls through to false.
        if (obj instanceof FileIconSetting) {
            FileIconSetting other = (FileIconSetting) obj;
            if (this.getParkingIcon() != other.getParkingIcon()) return false;
            if (!TextUtils.equals(this.getParkingUrl(), other.getParkingUrl())) return false;
            if (!TextUtils.equals(this.getParkingNightUrl(), other.getParkingNightUrl())) return false;
            if (!TextUtils.equals(this.getParkingSelectedUrl(), other.getParkingSelectedUrl())) return false;
            if (!TextUtils.equals(this.getReturnParkingUrl(), other.getReturnParkingUrl())) return false;
            if (!TextUtils.equals(this.getReturnParkingSelectedUrl(), other.getReturnParkingSelectedUrl()))
                return false;
            if (!TextUtils.equals(this.getReturnParkingFullUrl(), other.getReturnParkingFullUrl()))
                return false;
            if (!TextUtils.equals(this.getReturnParkingFullSelectedUrl(), other.getReturnParkingFullSelectedUrl()))
                return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal objects hash alike; a null path hashes as 0.
        int result = hashOf(this.getParkingUrl());
        result = 31 * result + hashOf(this.getParkingSelectedUrl());
        result = 31 * result + hashOf(this.getReturnParkingUrl());
        result = 31 * result + hashOf(this.getParkingNightUrl());
        result = 31 * result + hashOf(this.getReturnParkingSelectedUrl());
        result = 31 * result + hashOf(this.getReturnParkingFullUrl());
        result = 31 * result + hashOf(this.getReturnParkingFullSelectedUrl());
        // Order differs from equals, which is harmless because only the set of fields has to
        // match.
        result = 31 * result + this.getParkingIcon();
        return result;
    }

    /**
     * A null path hashes as 0, matching equals, which treats two nulls as equal.
     */
    private static int hashOf(String s) {
        return s == null ? 0 : s.hashCode();
    }

    public int getParkingIcon() {
        return this.parkingIcon;
    }

    /**
     * Unset paths stay null and parkingIcon stays 0. Each with-method returns this builder for
     * chaining, and every build call makes a new instance from the current values.
     */
    public static final class Builder {
        private String parkingUrl;
        private String parkingSelectedUrl;
        private String parkingNightUrl;
        private String returnParkingUrl;
        private String returnParkingSelectedUrl;
        private String returnParkingFullUrl;
        private String returnParkingFullSelectedUrl;
        private int parkingIcon;

        public Builder() {
        }

        public Builder withParkingUrl(String val) {
            parkingUrl = val;
            return this;
        }

        public Builder withParkingSelectedUrl(String val) {
            parkingSelectedUrl = val;
            return this;
        }

        public Builder withParkingNightUrl(String val) {
            parkingNightUrl = val;
            return this;
        }

        public Builder withReturnParkingUrl(String val) {
            returnParkingUrl = val;
            return this;
        }

        public Builder withReturnParkingSelectedUrl(String val) {
            returnParkingSelectedUrl = val;
            return this;
        }

        public Builder withReturnParkingFullUrl(String val) {
            returnParkingFullUrl = val;
            return this;
        }

        public Builder withReturnParkingFullSelectedUrl(String val) {
            returnParkingFullSelectedUrl = val;
            return this;
        }

        public Builder withParkingIcon(int parkingIcon) {
            this.parkingIcon = parkingIcon;
            return this;
        }

        public FileIconSetting build() {
            return new FileIconSetting(this);
        }
    }

    /**
     * Parcelable requires this field; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<FileIconSetting> CREATOR = new Creator<FileIconSetting>() {
        @Override
        public FileIconSetting createFromParcel(Parcel in) {
            return new FileIconSetting(in);
        }

        @Override
        public FileIconSetting[] newArray(int size) {
            return new FileIconSetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order must match the read order in the Parcel constructor; writeString also
        // carries null paths.
        dest.writeString(this.parkingUrl);
        dest.writeString(this.parkingSelectedUrl);
        dest.writeString(this.parkingNightUrl);
        dest.writeString(this.returnParkingUrl);
        dest.writeString(this.returnParkingSelectedUrl);
        dest.writeString(this.returnParkingFullUrl);
        dest.writeString(this.returnParkingFullSelectedUrl);
        dest.writeInt(this.parkingIcon);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping any two lines on either side moves
     * paths into the wrong fields.
     */
    protected FileIconSetting(Parcel in) {
        this.parkingUrl = in.readString();
        this.parkingSelectedUrl = in.readString();
        this.parkingNightUrl = in.readString();
        this.returnParkingUrl = in.readString();
        this.returnParkingSelectedUrl = in.readString();
        this.returnParkingFullUrl = in.readString();
        this.returnParkingFullSelectedUrl = in.readString();
        this.parkingIcon = in.readInt();
    }
}

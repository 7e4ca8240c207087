/*
 * Describes one medal (id, code, name, description, link, icon, state, time text and progress) as
 * a response bean that can also cross Android components as a Parcelable. writeToParcel and the
 * Parcel constructor share one field sequence, with medalName before medalCode, and CREATOR hands
 * the Parcel constructor to the framework. Getters and setters are plain field access with no
 * checks.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MedalBean extends BaseRespBean implements Parcelable{
    private String id;
    private String medalCode;
    private  String medalName;
    private String description;
    private String url;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 图标
     */
    private  String iconUrl;
    /**
     * A primitive int, so it reads 0 when never set, and it is the only value parcelled with
     * writeInt and readInt.
     */
    private  int medalState;
    private String  timeStr;

    /**
     * Kept as text; nothing in this class parses it into a number.
     */
    private String progress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedalCode() {
        return medalCode;
    }

    public void setMedalCode(String medalCode) {
        this.medalCode = medalCode;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }




    public int getMedalState() {
        return medalState;
    }

    public void setMedalState(int medalState) {
        this.medalState = medalState;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public MedalBean() {
    }

    /**
     * Reads in the same sequence as writeToParcel: name before code, not declaration order. Since
     * both are strings, swapping those two calls would silently exchange name and code instead of
     * failing.
     */
    public MedalBean(Parcel in) {
        this.id = in.readString();
        this.medalName = in.readString();
        this.medalCode = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.iconUrl = in.readString();
        // Its position between iconUrl and timeStr has to match writeToParcel, or every value read
        // after it is misaligned.
        this.medalState = in.readInt();
        this.timeStr = in.readString();
        this.progress = in.readString();

    }

    public static final Creator<MedalBean> CREATOR = new Creator<MedalBean>() {
        @Override
        public MedalBean createFromParcel(Parcel source) {
            return new MedalBean(source);
        }

        @Override
        public MedalBean[] newArray(int size) {
            return new MedalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields; any field added to the class needs a matching read at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.medalName);
        dest.writeString(this.medalCode);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.medalState);
        dest.writeString(this.timeStr);
        dest.writeString(this.progress);
    }
}

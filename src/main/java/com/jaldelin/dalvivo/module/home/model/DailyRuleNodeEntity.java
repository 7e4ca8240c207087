/*
 * Holds one rule entry with five text fields (tier, name, value, start memo, url) and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * five strings in the same fixed order, and CREATOR builds instances through that constructor.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DailyRuleNodeEntity extends BaseRespBean implements Parcelable {

    private String tier;
    private String name;
    private String value;
    private String startMemo;
    private String url;

    public String getName() {
        return name;
    }

    public String getStartMemo() {
        return startMemo;
    }

    public String getTier() {
        return tier;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartMemo(String startMemo) {
        this.startMemo = startMemo;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tier);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.startMemo);
        dest.writeString(this.url);
    }

    public DailyRuleNodeEntity() {
    }

    public DailyRuleNodeEntity(Parcel in) {
        this.tier = in.readString();
        this.name = in.readString();
        this.value = in.readString();
        this.startMemo = in.readString();
        this.url = in.readString();
    }

    /**
     * Found by name when Android rebuilds the entry from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DailyRuleNodeEntity> CREATOR = new Parcelable.Creator<DailyRuleNodeEntity>() {
        @Override
        public DailyRuleNodeEntity createFromParcel(Parcel source) {
            return new DailyRuleNodeEntity(source);
        }

        @Override
        public DailyRuleNodeEntity[] newArray(int size) {
            return new DailyRuleNodeEntity[size];
        }
    };
}

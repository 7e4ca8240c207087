/*
 * Carries one activity's seven text fields read-only and makes them Parcelable. writeToParcel
 * writes all seven strings in declaration order, and the Parcel constructor reads them back in
 * that same order. CREATOR gives Android that constructor. Every value, amount included, is kept
 * as the text received.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One activity (offer) attached to a car card: its id, name, tag and icon, the amount and the two rule
 * lines.
 */
public class ReserveActivityListEntity extends BaseRespBean implements Parcelable {
    private String activityId;
    private String activityName;
    private String tagName;
    private String iconUrl;
    private String activityAmount;
    private String rule1;
    private String rule2;

    /**
     * With no setters, an instance built here keeps all seven fields null.
     */
    public ReserveActivityListEntity() {
    }

    /**
     * Every field is a String, so a changed order would not fail; it would just put one value into
     * another field, such as the name into the tag.
     */
    protected ReserveActivityListEntity(Parcel in) {
        activityId = in.readString();
        activityName = in.readString();
        tagName = in.readString();
        iconUrl = in.readString();
        activityAmount = in.readString();
        rule1 = in.readString();
        rule2 = in.readString();
    }

    public static final Creator<ReserveActivityListEntity> CREATOR = new Creator<ReserveActivityListEntity>() {
        @Override
        public ReserveActivityListEntity createFromParcel(Parcel in) {
            return new ReserveActivityListEntity(in);
        }

        @Override
        public ReserveActivityListEntity[] newArray(int size) {
            return new ReserveActivityListEntity[size];
        }
    };

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * activityAmount stays a String; callers that do arithmetic must parse it and handle null.
     */
    public String getActivityAmount() {
        return activityAmount;
    }

    public String getRule1() {
        return rule1;
    }

    public String getRule2() {
        return rule2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: a new field has to be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityId);
        dest.writeString(activityName);
        dest.writeString(tagName);
        dest.writeString(iconUrl);
        dest.writeString(activityAmount);
        dest.writeString(rule1);
        dest.writeString(rule2);
    }
}

/*
 * Holds one activity entry (icon link, name, id and an int kind) and parcels those four values in
 * a fixed order: iconUrl, activityName, activityId, kind. The Parcel constructor reads them back
 * in that same order.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ReserveCarNormalActivityListEntity extends BaseRespBean implements Parcelable {
    private String iconUrl;
    private String activityName;
    private String activityId;
    private int kind;

    public ReserveCarNormalActivityListEntity() {
    }

    /**
     * Static accessor that returns the same instance as the public CREATOR field.
     */
    public static Parcelable.Creator<ReserveCarNormalActivityListEntity> getCREATOR() {
        return CREATOR;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; writeString records the null and readString returns it
        // as null. A new field must be added both here and in the Parcel constructor at the same
        // position.
        dest.writeString(this.iconUrl);
        dest.writeString(this.activityName);
        dest.writeString(this.activityId);
        dest.writeInt(this.kind);
    }

    public ReserveCarNormalActivityListEntity(Parcel in) {
        this.iconUrl = in.readString();
        this.activityName = in.readString();
        this.activityId = in.readString();
        this.kind = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array whose slots are
     * all null.
     */
    public static final Parcelable.Creator<ReserveCarNormalActivityListEntity> CREATOR = new Parcelable.Creator<ReserveCarNormalActivityListEntity>() {
        @Override
        public ReserveCarNormalActivityListEntity createFromParcel(Parcel source) {
            return new ReserveCarNormalActivityListEntity(source);
        }

        @Override
        public ReserveCarNormalActivityListEntity[] newArray(int size) {
            return new ReserveCarNormalActivityListEntity[size];
        }
    };
}

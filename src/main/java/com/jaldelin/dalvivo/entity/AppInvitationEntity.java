/*
 * Carries the title, link and description of a share invitation, parsed as a response bean and
 * passable between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the three strings in the order shareTitle, shareLink, shareDesc and must stay in step.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @description:   分享邀请 Bean
 */
public class AppInvitationEntity extends BaseRespBean implements Parcelable {

    public String shareTitle;
    public String shareLink;
    public String shareDesc;

    public AppInvitationEntity() {
    }

    /**
     * Reads in the same order writeToParcel writes. A mismatch raises no error but swaps values
     * between fields.
     */
    public AppInvitationEntity(Parcel in) {
        shareTitle = in.readString();
        shareLink = in.readString();
        shareDesc = in.readString();
    }

    public static final Creator<AppInvitationEntity> CREATOR = new Creator<AppInvitationEntity>() {
        @Override
        public AppInvitationEntity createFromParcel(Parcel in) {
            return new AppInvitationEntity(in);
        }

        @Override
        public AppInvitationEntity[] newArray(int size) {
            return new AppInvitationEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareTitle);
        dest.writeString(shareLink);
        dest.writeString(shareDesc);
    }
}

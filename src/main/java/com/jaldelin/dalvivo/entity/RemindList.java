/*
 * Holds a reminder message and its link from a response, and supplies the message as marquee text
 * through JuheContract. It is Parcelable so it can be put in an Intent or Bundle. writeToParcel
 * and the Parcel constructor handle the title first and the URL second, and that order must match
 * on both sides.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import marquee.JuheContract;

/**
 * @Description:广告列表
 * @Package com.jaldelin.dalvivo.entity
 */
public class RemindList extends BaseRespBean implements Parcelable, JuheContract {
    /**
     * {
     *     "remindTitle": "亲，有您的驾照快到期了，请尽快换证，提升下租车体验呦~"
     * }
     */

    private String remindTitle;
    /**
     * Only the title reaches the marquee; this link is carried along but is not part of
     * marqueeMessage.
     */
    private String remindUrl;

    public String getRemindTitle() {
        return remindTitle;
    }

    public String getRemindUrl() {
        return remindUrl;
    }

    /**
     * Gives the marquee the raw title, which is null if no title was ever set.
     */
    @Override
    public CharSequence marqueeMessage() {
        return this.remindTitle;
    }

    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
    }

    public void setRemindUrl(String remindUrl) {
        this.remindUrl = remindUrl;
    }

    @Override
    public String toString() {
        return "RemindList{" +
                "remindTitle='" + remindTitle + '\'' +
                ", remindUrl='" + remindUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. Swapping only one side would read the
        // URL into remindTitle and the title into remindUrl.
        dest.writeString(this.remindTitle);
        dest.writeString(this.remindUrl);
    }

    public RemindList() {
    }

    public RemindList(Parcel in) {
        this.remindTitle = in.readString();
        this.remindUrl = in.readString();
    }

    public static final Creator<RemindList> CREATOR = new Creator<RemindList>() {
        @Override
        public RemindList createFromParcel(Parcel source) {
            return new RemindList(source);
        }

        @Override
        public RemindList[] newArray(int size) {
            return new RemindList[size];
        }
    };
}

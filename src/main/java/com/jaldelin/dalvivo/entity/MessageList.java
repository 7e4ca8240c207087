/*
 * Carries a list of MessageBean across Android components as a Parcelable. writeTypedList writes
 * -1 for a null list, and createTypedArrayList, using MessageBean.CREATOR, turns that back into
 * null. An empty list comes back as an empty ArrayList.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.MessageBean;

import java.util.List;

public class MessageList extends BaseRespBean implements Parcelable {
    /**
     * Public as well as exposed through the accessors; both paths read and replace the same
     * reference.
     */
    public List<MessageBean> activityList;

    public List<MessageBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<MessageBean> activityList) {
        this.activityList = activityList;
    }

    public MessageList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.activityList);
    }

    public MessageList(Parcel in) {
        this.activityList = in.createTypedArrayList(MessageBean.CREATOR);
    }

    public static final Creator<MessageList> CREATOR = new Creator<MessageList>() {
        @Override
        public MessageList createFromParcel(Parcel source) {
            return new MessageList(source);
        }

        @Override
        public MessageList[] newArray(int size) {
            return new MessageList[size];
        }
    };
}

/*
 * Holds one pushed activity message and can pass between components as a Parcelable. writeToParcel
 * writes all eighteen fields in a fixed order. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order, and the full-argument constructor takes them in that order
 * too. Only the fields declared here travel through the parcel; nothing from BaseRespBean is
 * written.
 */
package com.jaldelin.dalvivo.module.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ActivityBean extends BaseRespBean implements Parcelable {
    private String activityId;
    private String title;
    private String text;
    private int pushType;
    private int messageCenter;
    private String url;
    private String getuiToken;
    private String endTime;
    private long startTime;
    private int loadPicId;
    private int messageType;
    private String multiMedia;
    private String imgUrl;
    private String pushvalidtime;
    private String pushId;
    private String listUrl;
    private boolean isRead;
    private String cityCode;


    /**
     * Leaves every field at its default: null strings, zero numbers and false for isRead.
     */
    public ActivityBean() {
    }

    public String getActivityId() {
        return activityId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGetuiToken() {
        return getuiToken;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * getIsRead and isRead return the same field, just as setIsRead and setRead below both write
     * it.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public String getListUrl() {
        return listUrl;
    }

    public int getLoadPicId() {
        return loadPicId;
    }

    public int getMessageCenter() {
        return messageCenter;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMultiMedia() {
        return multiMedia;
    }

    public String getPushId() {
        return pushId;
    }

    public int getPushType() {
        return pushType;
    }

    public String getPushvalidtime() {
        return pushvalidtime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGetuiToken(String getuiToken) {
        this.getuiToken = getuiToken;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setLoadPicId(int loadPicId) {
        this.loadPicId = loadPicId;
    }

    public void setMessageCenter(int messageCenter) {
        this.messageCenter = messageCenter;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMultiMedia(String multiMedia) {
        this.multiMedia = multiMedia;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setPushvalidtime(String pushvalidtime) {
        this.pushvalidtime = pushvalidtime;
    }

    /**
     * Same effect as setIsRead.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild ActivityBean objects from a
     * parcel; newArray returns a typed array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<ActivityBean> CREATOR = new Parcelable.Creator<ActivityBean>() {
        public ActivityBean createFromParcel(Parcel source) {
            return new ActivityBean(source);
        }

        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values without names, so this order and each value's type must match the
     * Parcel constructor exactly. Adding or moving one write without the matching read shifts
     * every later value into the wrong field. flags is not read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.pushType);
        dest.writeInt(this.messageCenter);
        dest.writeString(this.url);
        dest.writeString(this.getuiToken);
        dest.writeString(this.endTime);
        // startTime is a long while endTime is a String, so the read side must use readLong and
        // readString at the same positions.
        dest.writeLong(this.startTime);
        dest.writeInt(this.loadPicId);
        dest.writeInt(this.messageType);
        dest.writeString(this.multiMedia);
        dest.writeString(this.imgUrl);
        dest.writeString(this.pushvalidtime);
        dest.writeString(this.pushId);
        dest.writeString(this.listUrl);
        // isRead is written as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.cityCode);
    }

    /**
     * Reads in the order writeToParcel wrote; a string written as null reads back as null.
     */
    public ActivityBean(Parcel in) {
        this.activityId = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.pushType = in.readInt();
        this.messageCenter = in.readInt();
        this.url = in.readString();
        this.getuiToken = in.readString();
        this.endTime = in.readString();
        this.startTime = in.readLong();
        this.loadPicId = in.readInt();
        this.messageType = in.readInt();
        this.multiMedia = in.readString();
        this.imgUrl = in.readString();
        this.pushvalidtime = in.readString();
        this.pushId = in.readString();
        this.listUrl = in.readString();
        // Any nonzero byte counts as true, so a written 1 gives true and 0 gives false.
        this.isRead = in.readByte() != 0;
        this.cityCode = in.readString();
    }

    /**
     * Sets all eighteen fields at once, taking them in the same order the parcel uses.
     */
    public ActivityBean(String activityId, String title, String text, int pushType, int messageCenter, String url, String getuiToken, String endTime, long startTime, int loadPicId, int messageType, String multiMedia, String imgUrl, String pushvalidtime, String pushId, String listUrl, boolean isRead, String cityCode) {
        this.activityId = activityId;
        this.title = title;
        this.text = text;
        this.pushType = pushType;
        this.messageCenter = messageCenter;
        this.url = url;
        this.getuiToken = getuiToken;
        this.endTime = endTime;
        this.startTime = startTime;
        this.loadPicId = loadPicId;
        this.messageType = messageType;
        this.multiMedia = multiMedia;
        this.imgUrl = imgUrl;
        this.pushvalidtime = pushvalidtime;
        this.pushId = pushId;
        this.listUrl = listUrl;
        this.isRead = isRead;
        this.cityCode = cityCode;
    }
}

/*
 * Holds one message record that Realm can persist and that can also serve as a network response
 * type and be serialized. It is a plain data holder: each field has a getter and setter that read
 * or write it directly, with no checks or conversions.
 */
package com.jaldelin.dalvivo.realm;

import com.dalvivo.framework.android.net.response.BaseRespInterface;

import io.realm.RealmObject;

import java.io.Serializable;
import java.util.Date;

public class MessageBean extends RealmObject implements BaseRespInterface, Serializable {
    /**
     * Fields stay package-private with no Realm annotations, so no primary key or index is
     * declared and stored copies are not matched up by any of these values.
     */
    int loadPicId;

    String title;

    String url;

    String text;

    int messageCenter;

    int pushType;

    String sim;

    /**
     * Null until a caller sets it; nothing here fills in a default time.
     */
    Date startTime;

    String imgUrl;

    /**
     * Defaults to 0, as do the other int fields, until a setter is called.
     */
    int state;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLoadPicId() {
        return loadPicId;
    }

    public void setLoadPicId(int loadPicId) {
        this.loadPicId = loadPicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(int messageCenter) {
        this.messageCenter = messageCenter;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }
}

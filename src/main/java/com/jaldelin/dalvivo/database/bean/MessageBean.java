/*
 * A Parcelable message row that greenDAO fills and stores through MessageBeanDao, whose column
 * order matches the all-field constructor. The Parcel form writes and reads the fields in one
 * fixed order, with a -1 marker for a missing start time.
 */
package com.jaldelin.dalvivo.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A message shown in the message list: pushed ones are stored in table MESSAGE_BEAN
 * ({@link MessageBeanDao}), the activity messages come from the server.
 */
public class MessageBean implements Parcelable {

  /**
   * Row key of MESSAGE_BEAN; null until inserted, when MessageBeanDao.updateKeyAfterInsert sets it
   * to the new row id.
   */
  private Long id;
  private String title;
  private String text;
  private String imgUrl;
  private String url;
  /**
   * Kept in the table as epoch milliseconds in START_TIME; null is allowed there and in the
   * Parcel.
   */
  private Date startTime;
  /** 0 unread. */
  private int state;
  private int pushType;
  /** The phone number the message was pushed to. */
  private String sim;
  private String userId;
  /**
   * Nullable, like id, so both go through writeValue and readValue in the Parcel form.
   */
  private Long sortKey;

  public MessageBean() {
  }

  /**
   * MessageBeanDao.readEntity calls this with the columns in this same order (id is column 0,
   * sortKey column 10), so the order must stay in step with the table.
   */
  public MessageBean(Long id, String title, String text, String imgUrl, String url, Date startTime, int state,
      int pushType, String sim, String userId, Long sortKey) {
    this.id = id;
    this.title = title;
    this.text = text;
    this.imgUrl = imgUrl;
    this.url = url;
    this.startTime = startTime;
    this.state = state;
    this.pushType = pushType;
    this.sim = sim;
    this.userId = userId;
    this.sortKey = sortKey;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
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

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public Long getSortKey() {
    return sortKey;
  }

  public void setSortKey(Long sortKey) {
    this.sortKey = sortKey;
  }

  /**
   * Must read in exactly the order writeToParcel writes: title, text, imgUrl, url, time, state,
   * pushType, sim, userId, sortKey. Moving one field in only one of the two methods shifts every
   * later value.
   */
  protected MessageBean(Parcel in) {
    // readValue is used instead of readLong because writeValue records null, so a message not yet
    // stored comes back with a null id.
    id = (Long) in.readValue(Long.class.getClassLoader());
    title = in.readString();
    text = in.readString();
    imgUrl = in.readString();
    url = in.readString();
    long time = in.readLong();
    // -1 stands for no start time, so a null Date survives the trip; any other value, for example
    // 0, becomes a Date at that many milliseconds.
    startTime = time == -1 ? null : new Date(time);
    state = in.readInt();
    pushType = in.readInt();
    sim = in.readString();
    userId = in.readString();
    sortKey = (Long) in.readValue(Long.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeString(title);
    dest.writeString(text);
    dest.writeString(imgUrl);
    dest.writeString(url);
    // Writes the -1 marker that the constructor turns back into null.
    dest.writeLong(startTime == null ? -1 : startTime.getTime());
    dest.writeInt(state);
    dest.writeInt(pushType);
    dest.writeString(sim);
    dest.writeString(userId);
    dest.writeValue(sortKey);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android needs this static CREATOR to rebuild a MessageBean from a Parcel, for example from an
   * Intent extra.
   */
  public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
    @Override
    public MessageBean createFromParcel(Parcel in) {
      return new MessageBean(in);
    }

    @Override
    public MessageBean[] newArray(int size) {
      return new MessageBean[size];
    }
  };
}

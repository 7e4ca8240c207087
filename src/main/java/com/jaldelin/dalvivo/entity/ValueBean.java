/*
 * A Parcelable triple of name, amount text and detail link, so it can travel between screens; the
 * three strings are written and read back in the same order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named amount of a bill, with an optional detail link.
 */
public class ValueBean implements Parcelable {

  private String name;
  private String value;
  private String url;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public ValueBean() {
  }

  /**
   * Reads name, value and url in the order writeToParcel wrote them; a mismatch would put the
   * amount into the name.
   */
  protected ValueBean(Parcel in) {
    name = in.readString();
    value = in.readString();
    url = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(value);
    dest.writeString(url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android's hook for rebuilding a ValueBean, or an array of them, from a parcel.
   */
  public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
    @Override
    public ValueBean createFromParcel(Parcel in) {
      return new ValueBean(in);
    }

    @Override
    public ValueBean[] newArray(int size) {
      return new ValueBean[size];
    }
  };
}

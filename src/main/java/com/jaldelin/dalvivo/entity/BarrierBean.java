/*
 * Stores one corner as a String map, so parsing keeps whatever keys the server sends, and parcels
 * it as an entry count followed by key and value strings.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * One corner of a station's barrier (fence) polygon, as the server sends it: the coordinates under
 * "latitude" and "longitude", as text.
 */
public class BarrierBean extends HashMap<String, String> implements Parcelable {

  public BarrierBean() {
  }

  /**
   * Reads the count first, then that many key and value pairs, in the order writeToParcel writes
   * them; if a key came twice, put keeps the later value.
   */
  protected BarrierBean(Parcel in) {
    int size = in.readInt();
    for (int i = 0; i < size; i++) {
      put(in.readString(), in.readString());
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The count must come before the entries, because the reading constructor uses it to know how
    // many pairs follow.
    dest.writeInt(size());
    for (Map.Entry<String, String> entry : entrySet()) {
      dest.writeString(entry.getKey());
      dest.writeString(entry.getValue());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<BarrierBean> CREATOR = new Creator<BarrierBean>() {
    @Override
    public BarrierBean createFromParcel(Parcel in) {
      return new BarrierBean(in);
    }

    @Override
    public BarrierBean[] newArray(int size) {
      return new BarrierBean[size];
    }
  };
}

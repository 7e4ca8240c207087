/*
 * Carries a picked address and its coordinates between screens as a Parcelable: writeToParcel
 * writes the three fields, and the Parcel constructor reads them back in the same order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address picked on the map.
 */
public class SelectAddress implements Parcelable {

  private String address;
  private double lat;
  private double lon;

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public double getLon() {
    return lon;
  }

  public void setLon(double lon) {
    this.lon = lon;
  }

  public SelectAddress() {
  }

  /**
   * Reads the string, then two doubles, matching writeToParcel; reordering either side would swap
   * lat and lon or misread the string.
   */
  protected SelectAddress(Parcel in) {
    address = in.readString();
    lat = in.readDouble();
    lon = in.readDouble();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(address);
    dest.writeDouble(lat);
    dest.writeDouble(lon);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Required by Parcelable; Android calls it to rebuild single instances and arrays when
   * unparcelling.
   */
  public static final Creator<SelectAddress> CREATOR = new Creator<SelectAddress>() {
    @Override
    public SelectAddress createFromParcel(Parcel in) {
      return new SelectAddress(in);
    }

    @Override
    public SelectAddress[] newArray(int size) {
      return new SelectAddress[size];
    }
  };
}

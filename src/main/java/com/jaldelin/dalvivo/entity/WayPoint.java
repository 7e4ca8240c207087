/*
 * Carries a via point's address, coordinates and order id between screens as a Parcelable, writing
 * and reading the four fields in one order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A via point of the navigation: address and position, and the order it is for.
 */
public class WayPoint implements Parcelable {

  private String address;
  private Double lat;
  private Double lon;
  private String orderId;

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public Double getLon() {
    return lon;
  }

  public void setLon(Double lon) {
    this.lon = lon;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public WayPoint() {
  }

  protected WayPoint(Parcel in) {
    address = in.readString();
    // readValue with the Double class loader pairs with writeValue, which records a type tag, so a
    // null lat or lon comes back as null; readDouble could not express a missing value.
    lat = (Double) in.readValue(Double.class.getClassLoader());
    lon = (Double) in.readValue(Double.class.getClassLoader());
    orderId = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(address);
    // writeValue rather than writeDouble, because the coordinates are boxed and may be null;
    // passing a null Double to writeDouble would throw on unboxing.
    dest.writeValue(lat);
    dest.writeValue(lon);
    dest.writeString(orderId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<WayPoint> CREATOR = new Creator<WayPoint>() {
    @Override
    public WayPoint createFromParcel(Parcel in) {
      return new WayPoint(in);
    }

    @Override
    public WayPoint[] newArray(int size) {
      return new WayPoint[size];
    }
  };
}

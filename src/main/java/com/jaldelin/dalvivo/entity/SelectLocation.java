/*
 * A Parcelable snapshot of a chosen place: title, address, province, city name and code, district
 * code, and coordinates. The six strings and two doubles go out in writeToParcel and come back in
 * the Parcel constructor in one fixed order, which both sides must keep.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location picked by the user.
 */
public class SelectLocation implements Parcelable {

  private String title;
  private String address;
  private String province;
  private String cityName;
  private String cityCode;
  private String adCode;
  private double lat;
  private double lon;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public String getCityCode() {
    return cityCode;
  }

  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }

  public String getAdCode() {
    return adCode;
  }

  public void setAdCode(String adCode) {
    this.adCode = adCode;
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

  public SelectLocation() {
  }

  /**
   * The field order here mirrors writeToParcel exactly: six readString calls, then two readDouble
   * calls. Adding a field means inserting it at the same position in both methods, or every later
   * field shifts.
   */
  protected SelectLocation(Parcel in) {
    title = in.readString();
    address = in.readString();
    province = in.readString();
    cityName = in.readString();
    cityCode = in.readString();
    adCode = in.readString();
    // lat and lon are primitive doubles, so an unset location travels as 0.0, 0.0 rather than as
    // absent.
    lat = in.readDouble();
    lon = in.readDouble();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(address);
    dest.writeString(province);
    dest.writeString(cityName);
    dest.writeString(cityCode);
    dest.writeString(adCode);
    dest.writeDouble(lat);
    dest.writeDouble(lon);
  }

  /**
   * Returns 0 because the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SelectLocation> CREATOR = new Creator<SelectLocation>() {
    @Override
    public SelectLocation createFromParcel(Parcel in) {
      return new SelectLocation(in);
    }

    @Override
    public SelectLocation[] newArray(int size) {
      return new SelectLocation[size];
    }
  };
}

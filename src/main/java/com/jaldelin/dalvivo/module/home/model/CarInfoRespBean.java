/*
 * Describes one car with a plain getter and setter per field, and is Parcelable so cars can be
 * passed in an Intent or Bundle. writeToParcel writes the twelve fields in declaration order, with
 * strings and ints mixed. The Parcel constructor reads them back with the same types in exactly
 * that order, and CREATOR links that constructor to Android's unmarshalling. Seats, mileage and
 * times are kept as the strings received, while battery, energy and carNightType are ints.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A car offered at a station, as the car pager shows it.
 */
public class CarInfoRespBean implements Parcelable {

  private String carId;
  private String name;
  private String plateNum;
  private String carImg;
  /**
   * battery and energy are ints, so an absent value reads as 0, and callers cannot tell it from a
   * real zero.
   */
  private int battery;
  private int energy;
  private String enmileage;
  private String seats;
  private String preTime;
  private String preMile;
  /** 1 for a night-offer car */
  private int carNightType;
  /**
   * parkingIDs is a single String, not a list; any splitting into separate ids happens outside
   * this class.
   */
  private String parkingIDs;

  public String getCarId() {
    return carId;
  }

  public void setCarId(String carId) {
    this.carId = carId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPlateNum() {
    return plateNum;
  }

  public void setPlateNum(String plateNum) {
    this.plateNum = plateNum;
  }

  public String getCarImg() {
    return carImg;
  }

  public void setCarImg(String carImg) {
    this.carImg = carImg;
  }

  public int getBattery() {
    return battery;
  }

  public void setBattery(int battery) {
    this.battery = battery;
  }

  public int getEnergy() {
    return energy;
  }

  public void setEnergy(int energy) {
    this.energy = energy;
  }

  public String getEnmileage() {
    return enmileage;
  }

  public void setEnmileage(String enmileage) {
    this.enmileage = enmileage;
  }

  public String getSeats() {
    return seats;
  }

  public void setSeats(String seats) {
    this.seats = seats;
  }

  public String getPreTime() {
    return preTime;
  }

  public void setPreTime(String preTime) {
    this.preTime = preTime;
  }

  public String getPreMile() {
    return preMile;
  }

  public void setPreMile(String preMile) {
    this.preMile = preMile;
  }

  public int getCarNightType() {
    return carNightType;
  }

  public void setCarNightType(int carNightType) {
    this.carNightType = carNightType;
  }

  public String getParkingIDs() {
    return parkingIDs;
  }

  public void setParkingIDs(String parkingIDs) {
    this.parkingIDs = parkingIDs;
  }

  /**
   * Leaves every String null and every int 0 until the setters run.
   */
  public CarInfoRespBean() {
  }

  /**
   * Each read must match the type and position of its write below. For example, reading battery
   * with readString instead of readInt would misalign every field after it.
   */
  protected CarInfoRespBean(Parcel in) {
    carId = in.readString();
    name = in.readString();
    plateNum = in.readString();
    carImg = in.readString();
    battery = in.readInt();
    energy = in.readInt();
    enmileage = in.readString();
    seats = in.readString();
    preTime = in.readString();
    preMile = in.readString();
    carNightType = in.readInt();
    parkingIDs = in.readString();
  }

  /**
   * Parcel writes a null String and reads it back as null, so unset text fields survive the round
   * trip unchanged.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(carId);
    dest.writeString(name);
    dest.writeString(plateNum);
    dest.writeString(carImg);
    dest.writeInt(battery);
    dest.writeInt(energy);
    dest.writeString(enmileage);
    dest.writeString(seats);
    dest.writeString(preTime);
    dest.writeString(preMile);
    dest.writeInt(carNightType);
    dest.writeString(parkingIDs);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field is a file descriptor.
    return 0;
  }

  /**
   * Android finds this static field by name when unmarshalling; newArray only allocates slots and
   * leaves them null.
   */
  public static final Creator<CarInfoRespBean> CREATOR = new Creator<CarInfoRespBean>() {
    @Override
    public CarInfoRespBean createFromParcel(Parcel in) {
      return new CarInfoRespBean(in);
    }

    @Override
    public CarInfoRespBean[] newArray(int size) {
      return new CarInfoRespBean[size];
    }
  };
}

/*
 * Holds a car's descriptive data, such as plate, colour, image, seats, brand, series, fuel and
 * mileage figures and labels, and carries it through a Parcel. writeToParcel and the Parcel
 * constructor handle the same 13 values in the same order. Getters return fields as stored, so any
 * of the strings and the labels list may be null.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CarInfoEntity extends BaseRespBean implements Parcelable {

	private String plateNum;  //车牌号
	/**
	 * Stored as an int, unlike remainMileage, which is a String.
	 */
	private int energy;  //汽油油量
	private String color; //颜色
	/**
	 * Kept as a String, while appRemainMileage holds an int, so the two are read and formatted
	 * differently.
	 */
	private String remainMileage;  //全油里程
	private String carImg;  //车辆图片url
	private String seat; //座位数
	private String brand;  //车品牌
	private String series;  //车系列
	private int appRemainMileage;  //剩余里程
	private String carTypeId;  //车型id
	/**
	 * startMileage and endMileage are plain ints set from outside; no code here checks how they
	 * relate to each other.
	 */
	private int startMileage;
	private int endMileage;
	private List<String> labels; //标签

	public CarInfoEntity() {
	}

	/**
	 * The read order must match writeToParcel exactly: ints and strings are not tagged, so a
	 * misplaced read takes the wrong value without any error.
	 */
	public CarInfoEntity(Parcel in) {
		plateNum = in.readString();
		energy = in.readInt();
		color = in.readString();
		remainMileage = in.readString();
		carImg = in.readString();
		seat = in.readString();
		brand = in.readString();
		series = in.readString();
		appRemainMileage = in.readInt();
		carTypeId = in.readString();
		startMileage = in.readInt();
		endMileage = in.readInt();
		// writeStringList stores a null list as a marker, so labels comes back null instead of
		// empty.
		labels = in.createStringArrayList();
	}

	/**
	 * The platform calls createFromParcel to rebuild instances; newArray only allocates an empty
	 * array.
	 */
	public static final Creator<CarInfoEntity> CREATOR = new Creator<CarInfoEntity>() {
		@Override
		public CarInfoEntity createFromParcel(Parcel in) {
			return new CarInfoEntity(in);
		}

		@Override
		public CarInfoEntity[] newArray(int size) {
			return new CarInfoEntity[size];
		}
	};

	/**
	 * Returns 0 when no value was set, because int fields default to 0.
	 */
	public int getAppRemainMileage() {
		return appRemainMileage;
	}

	public String getBrand() {
		return brand;
	}

	public String getCarImg() {
		return carImg;
	}

	public String getCarTypeId() {
		return carTypeId;
	}

	public String getColor() {
		return color;
	}

	public int getEndMileage() {
		return endMileage;
	}

	public int getEnergy() {
		return energy;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller are visible through this
	 * object.
	 */
	public List<String> getLabels() {
		return labels;
	}

	public String getPlateNum() {
		return plateNum;
	}

	public String getRemainMileage() {
		return remainMileage;
	}

	public String getSeat() {
		return seat;
	}

	public String getSeries() {
		return series;
	}

	public int getStartMileage() {
		return startMileage;
	}

	public void setAppRemainMileage(int appRemainMileage) {
		this.appRemainMileage = appRemainMileage;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCarImg(String carImg) {
		this.carImg = carImg;
	}

	public void setCarTypeId(String carTypeId) {
		this.carTypeId = carTypeId;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setEndMileage(int endMileage) {
		this.endMileage = endMileage;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

	/**
	 * Stores the caller's list reference without copying it.
	 */
	public void setLabels(List<String> labels) {
		this.labels = labels;
	}

	public void setPlateNum(String plateNum) {
		this.plateNum = plateNum;
	}

	public void setRemainMileage(String remainMileage) {
		this.remainMileage = remainMileage;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setStartMileage(int startMileage) {
		this.startMileage = startMileage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The 13 writes here mirror the Parcel constructor; any new field needs a matching read at the
	 * same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(plateNum);
		dest.writeInt(energy);
		dest.writeString(color);
		dest.writeString(remainMileage);
		dest.writeString(carImg);
		dest.writeString(seat);
		dest.writeString(brand);
		dest.writeString(series);
		dest.writeInt(appRemainMileage);
		dest.writeString(carTypeId);
		dest.writeInt(startMileage);
		dest.writeInt(endMileage);
		// labels is last, so it must stay the final read in the constructor.
		dest.writeStringList(labels);
	}
}

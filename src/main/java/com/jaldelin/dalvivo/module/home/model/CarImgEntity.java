/*
 * Holds one car photo with the place and time text shown beside it, and carries them through a
 * Parcel. Getters map null to an empty string, so missing fields display as blank.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 车辆照片，携带地址时间信息
 */
public class CarImgEntity extends BaseRespBean implements Parcelable {

	private String url;  //单个详细照片
	private String address;   //地址
	private String dateTimeDesc;  //日期

	/**
	 * Mapping happens on reads only; writeToParcel still writes any null field, and the Parcel
	 * constructor reads it back as null.
	 */
	public String getAddress() {
		return address == null ? "" : address;
	}

	public String getDateTimeDesc() {
		return dateTimeDesc == null ? "" : dateTimeDesc;
	}

	public String getUrl() {
		return url == null ? "" : url;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDateTimeDesc(String dateTimeDesc) {
		this.dateTimeDesc = dateTimeDesc;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written order is url, address, dateTimeDesc; the Parcel constructor must match it.
		dest.writeString(url);
		dest.writeString(address);
		dest.writeString(dateTimeDesc);
	}

	public CarImgEntity() {
	}

	/**
	 * Reads the three strings in the order writeToParcel wrote them.
	 */
	public CarImgEntity(Parcel in) {
		this.url = in.readString();
		this.address = in.readString();
		this.dateTimeDesc = in.readString();
	}

	/**
	 * The platform calls createFromParcel to rebuild instances of this class.
	 */
	public static final Creator<CarImgEntity> CREATOR = new Creator<CarImgEntity>() {
		@Override
		public CarImgEntity createFromParcel(Parcel source) {
			return new CarImgEntity(source);
		}

		@Override
		public CarImgEntity[] newArray(int size) {
			return new CarImgEntity[size];
		}
	};
}

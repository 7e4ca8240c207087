/*
 * Holds one price line for a car card, with a header, price, unit, type tag, memo, price type and
 * newPrice, and carries it through a Parcel. Unlike the sibling beans, its getters return fields
 * as stored, so null can reach callers.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CarFeeEntity extends BaseRespBean implements Parcelable {

	/**
	 * 显示内容头部
	 */
	private String header;
	/**
	 * 显示价格
	 */
	private String price;
	/**
	 * 单位
	 */
	private String unit;
	/**
	 * 类型 （1.车辆租赁费用依据标准 2.保险保障 3.详细说明）
	 */
	private int type;
	/**
	 * 标签说明
	 */
	private String memo;
	/**
	 * 价格类型 0正常 1优惠
	 */
	private int priceType;
	/**
	 * 如果是新卡优惠价格(标准库)，会是废弃价格
	 */
	private String newPrice;

	/**
	 * Reads in the exact order writeToParcel writes: header, price, unit, type, memo, priceType,
	 * newPrice.
	 */
	public CarFeeEntity(Parcel in) {
		header = in.readString();
		price = in.readString();
		unit = in.readString();
		// type and priceType are plain ints; a value outside the ranges listed on the fields
		// passes through unchecked.
		type = in.readInt();
		memo = in.readString();
		priceType = in.readInt();
		newPrice = in.readString();
	}

	public CarFeeEntity() {
	}

	/**
	 * Needed by CarCardItemInfo, which rebuilds its oldFee and newFee lists through this CREATOR.
	 */
	public static final Creator<CarFeeEntity> CREATOR = new Creator<CarFeeEntity>() {
		@Override
		public CarFeeEntity createFromParcel(Parcel in) {
			return new CarFeeEntity(in);
		}

		@Override
		public CarFeeEntity[] newArray(int size) {
			return new CarFeeEntity[size];
		}
	};

	/**
	 * No null-to-empty mapping here, so callers must handle null strings themselves.
	 */
	public String getHeader() {
		return header;
	}

	public String getMemo() {
		return memo;
	}

	public String getNewPrice() {
		return newPrice;
	}

	public String getPrice() {
		return price;
	}

	public int getPriceType() {
		return priceType;
	}

	public int getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setNewPrice(String newPrice) {
		this.newPrice = newPrice;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Any new field must be added here and at the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(header);
		dest.writeString(price);
		dest.writeString(unit);
		dest.writeInt(type);
		dest.writeString(memo);
		dest.writeInt(priceType);
		// newPrice is last; a missing read for it would leave it null without any error.
		dest.writeString(newPrice);
	}
}

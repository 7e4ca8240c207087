/*
 * Holds one card entry: a type, a name, two image links, a route link and a sort number. It
 * implements Parcelable so it can be put in a Parcel and rebuilt. writeToParcel and the Parcel
 * constructor walk the same six fields in the same order, and CREATOR exposes that constructor to
 * the platform.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/*
 * 功能描述：新版经济项首页
 */
public class AtmAdCardItemBean extends BaseRespBean implements Parcelable {
	/**
	 * type : OPERATING_CAR
	 * name : 运营项目
	 * sort : 1
	 */

	private String type;
	private String name;
	private String longImgUrl;
	private String shortImgUrl;
	private String routerUrl;
	/**
	 * sort is a bare int. Nothing in this class orders cards by it, so any ordering happens in
	 * callers, and an unset value is 0.
	 */
	private int sort;

	/**
	 * Leaves all Strings null and sort at 0; setters or the Parcel constructor fill them.
	 */
	public AtmAdCardItemBean() {
	}

	public String getLongImgUrl() {
		return longImgUrl;
	}

	public String getName() {
		return name;
	}

	public String getRouterUrl() {
		return routerUrl;
	}

	public String getShortImgUrl() {
		return shortImgUrl;
	}

	public int getSort() {
		return sort;
	}

	public String getType() {
		return type;
	}

	public void setLongImgUrl(String longImgUrl) {
		this.longImgUrl = longImgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRouterUrl(String routerUrl) {
		this.routerUrl = routerUrl;
	}

	public void setShortImgUrl(String shortImgUrl) {
		this.shortImgUrl = shortImgUrl;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Five Strings, then one int. The constructor below must read them in this exact order,
		// because a Parcel stores values by position only. Reading sort before routerUrl, for
		// example, would misalign both values.
		dest.writeString(this.type);
		dest.writeString(this.name);
		dest.writeString(this.longImgUrl);
		dest.writeString(this.shortImgUrl);
		dest.writeString(this.routerUrl);
		dest.writeInt(this.sort);
	}

	/**
	 * Mirrors the write order: type, name, longImgUrl, shortImgUrl, routerUrl, then sort; null
	 * Strings come back as null.
	 */
	public AtmAdCardItemBean(Parcel in) {
		this.type = in.readString();
		this.name = in.readString();
		this.longImgUrl = in.readString();
		this.shortImgUrl = in.readString();
		this.routerUrl = in.readString();
		this.sort = in.readInt();
	}

	/**
	 * Android reads this field by its exact name when rebuilding the object from a Parcel, and
	 * newArray returns an array of nulls for the platform to fill.
	 */
	public static final Parcelable.Creator<AtmAdCardItemBean> CREATOR = new Parcelable.Creator<AtmAdCardItemBean>() {
		@Override
		public AtmAdCardItemBean createFromParcel(Parcel source) {
			return new AtmAdCardItemBean(source);
		}

		@Override
		public AtmAdCardItemBean[] newArray(int size) {
			return new AtmAdCardItemBean[size];
		}
	};
}

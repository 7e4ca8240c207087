/*
 * Holds an icon link and a name for one list entry, and implements Parcelable so that list can
 * travel inside CarActivityEntity's Parcel through writeTypedList and createTypedArrayList.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ActivityNameListBean extends BaseRespBean implements Parcelable {
	/**
	 * iconUrl : 图标
	 * name : 标签名字
	 */

	private String iconUrl;
	private String name;

	public ActivityNameListBean() {
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getName() {
		return name;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes iconUrl then name. The Parcel constructor reads the same two Strings in this
		// order, and a null is written and read back as null.
		dest.writeString(this.iconUrl);
		dest.writeString(this.name);
	}

	public ActivityNameListBean(Parcel in) {
		this.iconUrl = in.readString();
		this.name = in.readString();
	}

	/**
	 * CarActivityEntity's Parcel constructor also uses this to rebuild each element of its label
	 * list.
	 */
	public static final Parcelable.Creator<ActivityNameListBean> CREATOR = new Parcelable.Creator<ActivityNameListBean>() {
		@Override
		public ActivityNameListBean createFromParcel(Parcel source) {
			return new ActivityNameListBean(source);
		}

		@Override
		public ActivityNameListBean[] newArray(int size) {
			return new ActivityNameListBean[size];
		}
	};
}

/*
 * Parcelable wrapper around one Balance value, exposed through getPageInfo and setPageInfo.
 * writeToParcel writes that single field, and the protected constructor, invoked by CREATOR, reads
 * it back.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBalanceDetail implements Parcelable {
	private Balance pageInfo;

	public Balance getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(Balance pageInfo) {
		this.pageInfo = pageInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.pageInfo, flags);
	}

	public UserBalanceDetail() {
	}

	protected UserBalanceDetail(Parcel in) {
		// Balance's class loader lets the nested object be recreated. This read must mirror the
		// single write in writeToParcel, or the parcel data goes out of step.
		this.pageInfo = in.readParcelable(Balance.class.getClassLoader());
	}

	public static final Creator<UserBalanceDetail> CREATOR = new Creator<UserBalanceDetail>() {
		@Override
		public UserBalanceDetail createFromParcel(Parcel source) {
			return new UserBalanceDetail(source);
		}

		@Override
		public UserBalanceDetail[] newArray(int size) {
			return new UserBalanceDetail[size];
		}
	};
}

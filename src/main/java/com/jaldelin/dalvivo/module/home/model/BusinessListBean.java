/*
 * Holds a position as two doubles, an integer state, a group id and a name. It implements
 * Parcelable so instances can be put in a Parcel and rebuilt. writeToParcel and the Parcel
 * constructor share one fixed order: lon, lat, state, id, name.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class BusinessListBean extends BaseRespBean implements Parcelable {

	/**
	 * lon : 116.393691
	 * lat : 39.901459
	 * businessAreaState : 1
	 * businessAreaGroupId : 1215188926083297280
	 * businessAreaName : 北京灭领
	 */


	private double lon;
	/**
	 * No range check is made, so any double, including NaN, is accepted and parceled unchanged.
	 */
	private double lat;
	private int businessAreaState;
	/**
	 * Kept as a String, so an id like the sample's 19-digit value keeps every digit, whereas a
	 * double holds integers exactly only up to 2^53, about 9.0e15.
	 */
	private String businessAreaGroupId;
	private String businessAreaName;

	public BusinessListBean() {
	}

	public String getBusinessAreaGroupId() {
		return businessAreaGroupId;
	}

	public String getBusinessAreaName() {
		return businessAreaName;
	}

	public int getBusinessAreaState() {
		return businessAreaState;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public void setBusinessAreaGroupId(String businessAreaGroupId) {
		this.businessAreaGroupId = businessAreaGroupId;
	}

	public void setBusinessAreaName(String businessAreaName) {
		this.businessAreaName = businessAreaName;
	}

	public void setBusinessAreaState(int businessAreaState) {
		this.businessAreaState = businessAreaState;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// lon is written before lat, and the constructor reads lon first too. Swapping only one
		// side would exchange the coordinates, so lon 116.393691 would come back as lat.
		dest.writeDouble(this.lon);
		dest.writeDouble(this.lat);
		dest.writeInt(this.businessAreaState);
		dest.writeString(this.businessAreaGroupId);
		dest.writeString(this.businessAreaName);
	}

	/**
	 * Reads two doubles, one int and two Strings in the write order; writeDouble and readDouble
	 * carry the exact bits, so coordinates come back unchanged.
	 */
	public BusinessListBean(Parcel in) {
		this.lon = in.readDouble();
		this.lat = in.readDouble();
		this.businessAreaState = in.readInt();
		this.businessAreaGroupId = in.readString();
		this.businessAreaName = in.readString();
	}

	public static final Parcelable.Creator<BusinessListBean> CREATOR = new Parcelable.Creator<BusinessListBean>() {
		@Override
		public BusinessListBean createFromParcel(Parcel source) {
			return new BusinessListBean(source);
		}

		@Override
		public BusinessListBean[] newArray(int size) {
			return new BusinessListBean[size];
		}
	};
}

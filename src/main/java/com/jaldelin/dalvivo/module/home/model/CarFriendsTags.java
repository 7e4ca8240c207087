/*
 * Holds one car friends tag, an image reference and a description, and passes both through a
 * Parcel.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 车友标签
 */
public class CarFriendsTags extends BaseRespBean implements Parcelable {
	private String carImg;
	private String carDes;

	/**
	 * Reads carImg and then carDes, matching writeToParcel.
	 */
	public CarFriendsTags(Parcel in) {
        carImg = in.readString();
        carDes = in.readString();
    }

	public CarFriendsTags() {

	}

	/**
	 * Exposes the Parcel constructor to the platform; newArray only allocates and fills nothing.
	 */
	public static final Creator<CarFriendsTags> CREATOR = new Creator<CarFriendsTags>() {
        @Override
        public CarFriendsTags createFromParcel(Parcel in) {
            return new CarFriendsTags(in);
        }

        @Override
        public CarFriendsTags[] newArray(int size) {
            return new CarFriendsTags[size];
        }
    };

	public String getCarDes() {
		return carDes;
	}

	public String getCarImg() {
		return carImg;
	}

	public void setCarDes(String carDes) {
		this.carDes = carDes;
	}

	public void setCarImg(String carImg) {
		this.carImg = carImg;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must stay in step with the Parcel constructor.
		dest.writeString(carImg);
		dest.writeString(carDes);
	}
}

/*
 * Wraps a public list of CityEntity so it can travel inside a Parcel. writeToParcel writes only
 * this list, with writeTypedList. The Parcel constructor restores it with createTypedArrayList and
 * CityEntity.CREATOR, so CityEntity must itself be Parcelable.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;

import java.util.List;

public class CityList extends BaseRespBean implements Parcelable {
    public List<CityEntity> cityList;

    public CityList() {
    }

    public CityList(Parcel in) {
        this.cityList = in.createTypedArrayList(CityEntity.CREATOR);
    }

    public static final Creator<CityList> CREATOR = new Creator<CityList>() {
        @Override
        public CityList createFromParcel(Parcel source) {
            return new CityList(source);
        }

        @Override
        public CityList[] newArray(int size) {
            return new CityList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Only cityList is parceled; nothing else of this object is written here.
        dest.writeTypedList(this.cityList);
    }

}

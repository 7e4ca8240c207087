/*
 * Wraps a list of RplBean records so the list can arrive as a response bean and also travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in step: both handle only the list, written as a typed list and read back with RplBean.CREATOR.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.RplBean;

import java.util.List;

public class RecommendReturnParking extends BaseRespBean implements Parcelable {

    private List<RplBean> list;

    public List<RplBean> getList() {
        return list;
    }

    public void setList(List<RplBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // round trip keeps null distinct from empty.
        dest.writeTypedList(this.list);
    }

    public RecommendReturnParking() {
    }

    public RecommendReturnParking(Parcel in) {
        // Builds a new ArrayList with the elements in the order they were written.
        this.list = in.createTypedArrayList(RplBean.CREATOR);
    }

    /**
     * Android finds this static field by its name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<RecommendReturnParking> CREATOR = new Parcelable.Creator<RecommendReturnParking>() {
        @Override
        public RecommendReturnParking createFromParcel(Parcel source) {
            return new RecommendReturnParking(source);
        }

        @Override
        public RecommendReturnParking[] newArray(int size) {
            return new RecommendReturnParking[size];
        }
    };
}

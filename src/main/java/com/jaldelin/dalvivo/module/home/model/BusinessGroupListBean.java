/*
 * Holds one latitude and longitude pair. It is Parcelable, so writeToParcel writes both doubles to
 * a Parcel and the Parcel constructor reads them back in the same order.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * A business area group on the map: where it lies.
 */
public class BusinessGroupListBean extends BaseRespBean implements Parcelable {
    private double lat;
    private double lon;

    public BusinessGroupListBean() {
    }

    /**
     * Reads lat then lon, the order writeToParcel writes them; reversing either side would
     * silently swap the two coordinates.
     */
    protected BusinessGroupListBean(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and it hands
     * each one to the Parcel constructor.
     */
    public static final Creator<BusinessGroupListBean> CREATOR = new Creator<BusinessGroupListBean>() {
        @Override
        public BusinessGroupListBean createFromParcel(Parcel in) {
            return new BusinessGroupListBean(in);
        }

        @Override
        public BusinessGroupListBean[] newArray(int size) {
            return new BusinessGroupListBean[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }
}

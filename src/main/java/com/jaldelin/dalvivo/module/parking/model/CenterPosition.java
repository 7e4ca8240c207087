/*
 * Parcelable map point holding a latitude and longitude pair; the Parcel constructor and CREATOR
 * rebuild it from the two doubles that writeToParcel emits.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CenterPosition extends BaseRespBean implements Parcelable {

    public double latGCJ02;
    public double lngGCJ02;

    public double getLatGCJ02() {
        return latGCJ02;
    }

    public double getLngGCJ02() {
        return lngGCJ02;
    }

    public void setLatGCJ02(double latGCJ02) {
        this.latGCJ02 = latGCJ02;
    }

    public void setLngGCJ02(double lngGCJ02) {
        this.lngGCJ02 = lngGCJ02;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude is written before latitude, and the Parcel constructor reads in that same
        // order, so both must change together or the coordinates swap.
        dest.writeDouble(this.lngGCJ02);
        dest.writeDouble(this.latGCJ02);
    }

    /**
     * The no-argument constructor leaves both coordinates at 0.0 until the setters run.
     */
    public CenterPosition() {
    }

    public CenterPosition(Parcel in) {
        this.lngGCJ02 = in.readDouble();
        this.latGCJ02 = in.readDouble();
    }

    public static final Parcelable.Creator<CenterPosition> CREATOR = new Parcelable.Creator<CenterPosition>() {
        @Override
        public CenterPosition createFromParcel(Parcel source) {
            return new CenterPosition(source);
        }

        @Override
        public CenterPosition[] newArray(int size) {
            return new CenterPosition[size];
        }
    };
}

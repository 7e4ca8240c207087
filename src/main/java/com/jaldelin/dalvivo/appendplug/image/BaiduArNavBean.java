/*
 * A plain holder of two map points and their names, passed between screens as a Parcelable. A
 * Parcel stores values without names, so writeToParcel and the Parcel constructor must keep the
 * same four-step sequence: start point, end point, start name, end name. Adding a field means
 * changing both in step. CREATOR is the entry Android uses to rebuild the bean on the receiving
 * side.
 */
package com.jaldelin.dalvivo.appendplug.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Start and end of a walking AR navigation, handed to ImageZoomActivity so it can open the
 * Baidu map app's navigation.
 */
public class BaiduArNavBean implements Parcelable {

    private LatLng startLocation;
    private LatLng endLocation;
    private String startName;
    private String endName;

    /**
     * An empty bean, to be filled through the setters; fields that are never set stay null and
     * travel as null.
     */
    public BaiduArNavBean() {
    }

    protected BaiduArNavBean(Parcel in) {
        // Read in the order writeToParcel wrote.
        this.startLocation = in.readParcelable(LatLng.class.getClassLoader());
        this.endLocation = in.readParcelable(LatLng.class.getClassLoader());
        this.startName = in.readString();
        this.endName = in.readString();
    }

    public LatLng getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

    public LatLng getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(LatLng endLocation) {
        this.endLocation = endLocation;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts a null point, and readParcelable then returns null, so a
        // half-filled bean survives the trip.
        dest.writeParcelable(this.startLocation, flags);
        dest.writeParcelable(this.endLocation, flags);
        // writeString also stores null, and readString gives null back.
        dest.writeString(this.startName);
        dest.writeString(this.endName);
    }

    public static final Creator<BaiduArNavBean> CREATOR = new Creator<BaiduArNavBean>() {
        @Override
        public BaiduArNavBean createFromParcel(Parcel source) {
            return new BaiduArNavBean(source);
        }

        @Override
        public BaiduArNavBean[] newArray(int size) {
            // Used by Android when it reads an array of these beans from a Parcel.
            return new BaiduArNavBean[size];
        }
    };
}

/*
 * Models one parking entry with an id, int flags, an available-spot count and coordinates, and
 * lets it travel through Android Parcels. writeToParcel and the Parcel constructor form a pair
 * that must stay in step: each writes or reads the same twelve values in the same order, and
 * CREATOR ties the constructor to the framework's unparceling.
 */
package com.jaldelin.dalvivo.module.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ReturnParkingListBean extends BaseRespBean implements Parcelable {
    private String parkingId;
    private int parkingKind;
    private int returnState;
    private int takeSign;
    private int returnSign;
    private int preferParking;
    private int availableParkingCount;
    private int superStop;
    private int stopAtWill;
    private int returntTimeState;
    private double lat;
    private double lon;

    public int getAvailableParkingCount() {
        return availableParkingCount;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getParkingId() {
        return parkingId;
    }

    public int getParkingKind() {
        return parkingKind;
    }

    public int getPreferParking() {
        return preferParking;
    }

    public int getReturnSign() {
        return returnSign;
    }

    public int getReturnState() {
        return returnState;
    }

    public int getReturntTimeState() {
        return returntTimeState;
    }

    public int getStopAtWill() {
        return stopAtWill;
    }

    public int getSuperStop() {
        return superStop;
    }

    public int getTakeSign() {
        return takeSign;
    }

    public void setAvailableParkingCount(int availableParkingCount) {
        this.availableParkingCount = availableParkingCount;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setPreferParking(int preferParking) {
        this.preferParking = preferParking;
    }

    public void setReturnSign(int returnSign) {
        this.returnSign = returnSign;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    public void setReturntTimeState(int returntTimeState) {
        this.returntTimeState = returntTimeState;
    }

    public void setStopAtWill(int stopAtWill) {
        this.stopAtWill = stopAtWill;
    }

    public void setSuperStop(int superStop) {
        this.superStop = superStop;
    }

    public void setTakeSign(int takeSign) {
        this.takeSign = takeSign;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case that would need
     * the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this order is the format: the string first, then nine
        // ints, then two doubles. The Parcel constructor must read them back in exactly this
        // sequence, or values land in the wrong fields.
        dest.writeString(this.parkingId);
        dest.writeInt(this.parkingKind);
        dest.writeInt(this.returnState);
        dest.writeInt(this.takeSign);
        dest.writeInt(this.returnSign);
        dest.writeInt(this.preferParking);
        dest.writeInt(this.availableParkingCount);
        dest.writeInt(this.superStop);
        dest.writeInt(this.stopAtWill);
        dest.writeInt(this.returntTimeState);
        // Latitude and longitude go through their getters, which return the fields unchanged, so
        // the written values match what the constructor assigns straight into lat and lon.
        dest.writeDouble(this.getLat());
        dest.writeDouble(this.getLon());
    }

    /**
     * Leaves the ints at 0, the doubles at 0.0 and parkingId null until setters fill them.
     */
    public ReturnParkingListBean() {
    }

    /**
     * Rebuilds an entry by reading in the order writeToParcel wrote, so adding a field means
     * inserting it at the same position in both methods. A null parkingId survives the trip, since
     * writeString accepts null and readString returns it.
     */
    public ReturnParkingListBean(Parcel in) {
        this.parkingId = in.readString();
        this.parkingKind = in.readInt();
        this.returnState = in.readInt();
        this.takeSign = in.readInt();
        this.returnSign = in.readInt();
        this.preferParking = in.readInt();
        this.availableParkingCount = in.readInt();
        this.superStop = in.readInt();
        this.stopAtWill = in.readInt();
        this.returntTimeState = in.readInt();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    /**
     * Android finds this public static field by name when unparceling, so it must keep the name
     * CREATOR. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ReturnParkingListBean> CREATOR = new Creator<ReturnParkingListBean>() {
        @Override
        public ReturnParkingListBean createFromParcel(Parcel source) {
            return new ReturnParkingListBean(source);
        }

        @Override
        public ReturnParkingListBean[] newArray(int size) {
            return new ReturnParkingListBean[size];
        }
    };
}

/*
 * Bundles a car status bean and a car friends tags bean into one parcelable response.
 * writeToParcel nests each child as a Parcelable in a fixed order, and readFromParcel restores
 * them in that order. Each read uses the child class's own class loader, so the nested type can be
 * resolved.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UserCarStatusTags extends BaseRespBean implements Parcelable {
    private CarStatusInfoBean carStatus;
    private CarFriendsTags carFriend;

    public CarFriendsTags getCarFriend() {
        return carFriend;
    }
    public CarStatusInfoBean getCarStatus() {
        return carStatus;
    }

    public void setCarFriend(CarFriendsTags carFriend) {
        this.carFriend = carFriend;
    }
    public void setCarStatus(CarStatusInfoBean carStatus) {
        this.carStatus = carStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public void readFromParcel(Parcel in) {
        // readParcelable needs a loader that can see the nested class in order to find its
        // CREATOR. A child written as null comes back as null.
        carStatus=in.readParcelable(CarStatusInfoBean.class.getClassLoader());
        // Must stay second, matching the write order, or the wrong type is read into the field.
        carFriend=in.readParcelable(CarFriendsTags.class.getClassLoader());
    }
    public UserCarStatusTags() {
    }
    public UserCarStatusTags(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class name and then the child's own fields, so both
        // nested types have to implement Parcelable themselves. A null child is written as a null
        // marker.
        dest.writeParcelable(carStatus, flags);
        dest.writeParcelable(carFriend, flags);
    }
    public static final Creator<UserCarStatusTags> CREATOR = new Creator<UserCarStatusTags>() {
        @Override
        public UserCarStatusTags createFromParcel(Parcel source) {
            return new UserCarStatusTags(source);
        }
        @Override
        public UserCarStatusTags[] newArray(int size) {
            return new UserCarStatusTags[size];
        }
    };
}

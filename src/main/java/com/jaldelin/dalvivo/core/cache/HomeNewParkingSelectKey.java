/*
 * Immutable key built from four flags and two strings, created through Builder or read back from a
 * Parcel, and usable as a Glide Key. equals and hashCode use all six fields, so two keys built
 * with the same settings compare equal and hash alike. Parcel writing and reading use one fixed
 * field order.
 */
package com.jaldelin.dalvivo.core.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class HomeNewParkingSelectKey implements Parcelable, Key {

    private boolean isSelect;
    private boolean isNight;
    private boolean isRed;
    private String redType;
    private boolean isFun;
    private String carCount;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof HomeNewParkingSelectKey) {
           HomeNewParkingSelectKey key = (HomeNewParkingSelectKey) obj;
            // The strings are compared null-safely: two null redType values match, while null and
            // any non-null value do not.
            return isSelect() == key.isSelect() 
                    && isNight() == key.isNight() 
                    && isRed() == key.isRed()
                    && isFun() == key.isFun()
                    && (getRedType() != null ? getRedType().equals(key.getRedType()) : key.getRedType() == null)
                    && (getCarCount() != null ? getCarCount().equals(key.getCarCount()) : key.getCarCount() == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the usual 31 multiplier. For example, selected only (other
        // flags false, strings null) gives 1, 31, 961, 29791, 923521 and finally 28629151.
        int result = (isSelect() ? 1 : 0);
        result = 31 * result + (isNight() ? 1 : 0);
        result = 31 * result + (isRed() ? 1 : 0);
        result = 31 * result + (getRedType() != null ? getRedType().hashCode() : 0);
        result = 31 * result + (isFun() ? 1 : 0);
        result = 31 * result + (getCarCount() != null ? getCarCount().hashCode() : 0);
        return result;


    }

    public String getRedType() {
        return redType;
    }

    /**
     * Private, so keys come only from Builder.build or the Parcel constructor; every field is
     * copied once and never changed afterwards.
     */
    private HomeNewParkingSelectKey(Builder builder) {
        isSelect = builder.selected;
        isNight = builder.night;
        isRed = builder.red;
        redType = builder.redType;
        isFun = builder.fun;
        carCount = builder.carCount;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isNight() {
        return isNight;
    }

    public boolean isRed() {
        return isRed;
    }

    public boolean isFun() {
        return isFun;
    }

    public String getCarCount() {
        return carCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as single bytes, and the order must match the Parcel constructor
        // exactly, or fields would be read into the wrong slots.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRed ? (byte) 1 : (byte) 0);
        dest.writeString(this.redType);
        dest.writeByte(this.isFun ? (byte) 1 : (byte) 0);
        dest.writeString(this.carCount);
    }

    protected HomeNewParkingSelectKey(Parcel in) {
        // Any nonzero byte reads back as true; the order mirrors writeToParcel.
        this.isSelect = in.readByte() != 0;
        this.isNight = in.readByte() != 0;
        this.isRed = in.readByte() != 0;
        this.redType = in.readString();
        this.isFun = in.readByte() != 0;
        this.carCount = in.readString();
    }

    /**
     * Required by the Parcelable contract for rebuilding keys from a Parcel.
     */
    public static final Parcelable.Creator<HomeNewParkingSelectKey> CREATOR = new Parcelable.Creator<HomeNewParkingSelectKey>() {
        @Override
        public HomeNewParkingSelectKey createFromParcel(Parcel source) {
            return new HomeNewParkingSelectKey(source);
        }

        @Override
        public HomeNewParkingSelectKey[] newArray(int size) {
            return new HomeNewParkingSelectKey[size];
        }
    };

    /**
     * Fields left unset default to false or null. Each build call makes a new key from the current
     * values, so one builder can produce several keys.
     */
    public static final class Builder {
        private boolean selected;
        private boolean night;
        private boolean red;
        private String redType;
        private boolean fun;
        private String carCount;

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder setNight(boolean night) {
            this.night = night;
            return this;
        }

        public Builder setRed(boolean red) {
            this.red = red;
            return this;
        }

        public Builder setRedType(String redType) {
            this.redType = redType;
            return this;
        }

        public Builder setFun(boolean fun) {
            this.fun = fun;
            return this;
        }

        public Builder setCarCount(String carCount) {
            this.carCount = carCount;
            return this;
        }

        public HomeNewParkingSelectKey build() {
            return new HomeNewParkingSelectKey(this);
        }
    }
}

/*
 * A Glide cache key that also implements Parcelable and holds one latitude/longitude pair.
 * Instances are built either through the nested Builder or by reading a Parcel. writeToParcel and
 * the Parcel constructor move the same two doubles in the same order. hashCode is derived from
 * both coordinates, equals compares object identity, and updateDiskCacheKey adds nothing to the
 * digest.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class ReturnParkingNoCarKey implements Parcelable, Key {

    private double latitude;
    private double longitude;

    /**
     * Copies both coordinates from the builder; a coordinate never set on the builder stays at
     * Java's default of 0.0.
     */
    public ReturnParkingNoCarKey(Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }


    public static final class Builder {

        private double latitude;
        private double longitude;

        public Builder setLatitude(double val) {
            latitude = val;
            return this;
        }

        public Builder setLongitude(double val) {
            longitude = val;
            return this;
        }

        public ReturnParkingNoCarKey build() {
            return new ReturnParkingNoCarKey(this);
        }

    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of each coordinate. For example, latitude 1.5 contributes
        // "1.5".hashCode() times 31, and the longitude's string hash is added to that; int
        // overflow wraps silently.
        return (new StringBuilder()).append(latitude).toString().hashCode() * 31 +
                (new StringBuilder()).append(longitude).toString().hashCode();
    }


    @Override
    public boolean equals(Object object) {
        // Object.equals compares references, so two keys with identical coordinates are equal only
        // when they are the same instance.
        return super.equals(object);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    /**
     * Reads latitude then longitude, the same order writeToParcel writes them; changing the order
     * on only one side would swap the coordinates.
     */
    protected ReturnParkingNoCarKey(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework uses this to rebuild keys through the protected Parcel constructor and
     * to allocate typed arrays.
     */
    public static final Creator<ReturnParkingNoCarKey> CREATOR = new Creator<ReturnParkingNoCarKey>() {
        @Override
        public ReturnParkingNoCarKey createFromParcel(Parcel in) {
            return new ReturnParkingNoCarKey(in);
        }

        @Override
        public ReturnParkingNoCarKey[] newArray(int size) {
            return new ReturnParkingNoCarKey[size];
        }
    };

}

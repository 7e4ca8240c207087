package com.jaldelin.dalvivo.model.carphoto.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarPhotoBundleBean implements Parcelable {
    private String orderID;
    private boolean isSkipDialog;
    private boolean isCommitDialog;
    private boolean isShowSkip;

    /**
     * Copies the four builder fields directly; unset values give a null orderID and false flags.
     */
    private CarPhotoBundleBean(Builder builder) {
        orderID = builder.orderID;
        isSkipDialog = builder.isSkipDialog;
        isCommitDialog = builder.isCommitDialog;
        isShowSkip = builder.isShowSkip;
    }

    public String getOrderID() {
        return orderID;
    }

    public boolean isSkipDialog() {
        return isSkipDialog;
    }

    public boolean isCommitDialog() {
        return isCommitDialog;
    }

    public boolean isShowSkip() {
        return isShowSkip;
    }

    public static final class Builder {
        private String orderID;
        private boolean isSkipDialog;
        private boolean isCommitDialog;
        private boolean isShowSkip;

        public Builder() {
        }

        public Builder withOrderID(String val) {
            orderID = val;
            return this;
        }

        public Builder withIsSkipDialog(boolean val) {
            isSkipDialog = val;
            return this;
        }

        public Builder withIsCommitDialog(boolean val) {
            isCommitDialog = val;
            return this;
        }

        public Builder withIsShowSkip(boolean val) {
            isShowSkip = val;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several bundles.
         */
        public CarPhotoBundleBean build() {
            return new CarPhotoBundleBean(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // orderID may be null; writeString and readString carry a null through the parcel
        // unchanged.
        dest.writeString(orderID);
        // Each boolean is stored as a single byte, 1 for true and 0 for false, in the order skip,
        // commit, show-skip.
        dest.writeByte((byte) (isSkipDialog ? 1 : 0));
        dest.writeByte((byte) (isCommitDialog ? 1 : 0));
        dest.writeByte((byte) (isShowSkip ? 1 : 0));
    }

    /**
     * The read order must stay identical to writeToParcel, since Parcel values carry no names and
     * a swap would assign one flag's byte to another.
     */
    protected CarPhotoBundleBean(Parcel in) {
        orderID = in.readString();
        isSkipDialog = in.readByte() != 0;
        isCommitDialog = in.readByte() != 0;
        isShowSkip = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild bundles and bundle arrays through the protected Parcel
     * constructor.
     */
    public static final Creator<CarPhotoBundleBean> CREATOR = new Creator<CarPhotoBundleBean>() {
        @Override
        public CarPhotoBundleBean createFromParcel(Parcel source) {
            return new CarPhotoBundleBean(source);
        }

        @Override
        public CarPhotoBundleBean[] newArray(int size) {
            return new CarPhotoBundleBean[size];
        }
    };
}

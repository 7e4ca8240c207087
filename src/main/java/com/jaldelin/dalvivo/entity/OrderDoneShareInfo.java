/*
 * Carries the share info, invitation info, order id and parking-fee refund data shown after an
 * order finishes, and passes it between components as a Parcelable. Values are set with setters
 * after the no-argument constructor. writeToParcel and the Parcel constructor must handle the five
 * fields in the same order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDoneShareInfo implements Parcelable{
    private AppShareEntity shareInfo;
    private AppInvitationEntity inviteInfo;
    private String orderId;


    /**
     * Boxed, so null can stand for an absent value. This is why it is written with writeValue
     * rather than writeInt.
     */
    private Integer useParkingFeeRefunded;
    private String parkingFeeRefunded;


    public AppShareEntity getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(AppShareEntity shareInfo) {
        this.shareInfo = shareInfo;
    }

    public AppInvitationEntity getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(AppInvitationEntity inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getUseParkingFeeRefunded() {
        return useParkingFeeRefunded;
    }

    public void setUseParkingFeeRefunded(Integer useParkingFeeRefunded) {
        this.useParkingFeeRefunded = useParkingFeeRefunded;
    }

    public String getParkingFeeRefunded() {
        return parkingFeeRefunded;
    }

    public void setParkingFeeRefunded(String parkingFeeRefunded) {
        this.parkingFeeRefunded = parkingFeeRefunded;
    }

    public static final Creator<OrderDoneShareInfo> CREATOR = new Creator<OrderDoneShareInfo>() {
        @Override
        public OrderDoneShareInfo createFromParcel(Parcel in) {
            return new OrderDoneShareInfo(in);
        }

        @Override
        public OrderDoneShareInfo[] newArray(int size) {
            return new OrderDoneShareInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // shareInfo goes through writeSerializable and inviteInfo through writeParcelable.
        // Changing either field's type means changing both the write call and the matching read
        // call.
        dest.writeSerializable(this.shareInfo);
        dest.writeParcelable(this.inviteInfo, flags);
        dest.writeString(this.orderId);
        // writeValue records the type with the value, so null survives the round trip.
        dest.writeValue(this.useParkingFeeRefunded);
        dest.writeString(this.parkingFeeRefunded);
    }

    /**
     * Used to build an instance that is then filled with setters.
     */
    public OrderDoneShareInfo() {
    }

    /**
     * Reads in the order writeToParcel wrote. Passing AppInvitationEntity's class loader lets
     * readParcelable find that class.
     */
    protected OrderDoneShareInfo(Parcel in) {
        this.shareInfo = (AppShareEntity) in.readSerializable();
        this.inviteInfo = in.readParcelable(AppInvitationEntity.class.getClassLoader());
        this.orderId = in.readString();
        this.useParkingFeeRefunded = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parkingFeeRefunded = in.readString();
    }
}

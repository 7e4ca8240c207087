/*
 * Carries an order-confirmation response: text fields for the car fee, compensation and abatement,
 * an abatement switch, two lists of OrderMeal entries and a selection index. It is Parcelable, so
 * it can travel between Android components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class OrderConfirm extends BaseRespBean implements Parcelable {
    private               String       carFeeDesc;
    private               String       compensateGive;
    private               String       compensatePrice;
    private               String       compensateGiveDesc;
    private               int          abatementSwitch;
    private               String       abatementDesc;
    /**
     * The getters and setters hand this list reference in and out as is, so a caller that edits
     * the returned list edits this object.
     */
    private               List<OrderMeal> biaozhun;
    private               List<OrderMeal> taocan;
    /**
     * Starts at 0 unless it is set or restored from a parcel, and it is parcelled with the other
     * fields so it survives the trip. Nothing here checks it against the size of either list.
     */
    private               int          selectPosition = 0;

    public String getAbatementDesc() {
        return abatementDesc;
    }

    public int getAbatementSwitch() {
        return abatementSwitch;
    }

    public List<OrderMeal> getBiaozhun() {
        return biaozhun;
    }

    public String getCarFeeDesc() {
        return carFeeDesc;
    }

    public String getCompensateGive() {
        return compensateGive;
    }

    public String getCompensateGiveDesc() {
        return compensateGiveDesc;
    }

    public String getCompensatePrice() {
        return compensatePrice;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public List<OrderMeal> getTaocan() {
        return taocan;
    }

    public void setAbatementDesc(String abatementDesc) {
        this.abatementDesc = abatementDesc;
    }

    public void setAbatementSwitch(int abatementSwitch) {
        this.abatementSwitch = abatementSwitch;
    }

    public void setBiaozhun(List<OrderMeal> biaozhun) {
        this.biaozhun = biaozhun;
    }

    public void setCarFeeDesc(String carFeeDesc) {
        this.carFeeDesc = carFeeDesc;
    }

    public void setCompensateGive(String compensateGive) {
        this.compensateGive = compensateGive;
    }

    public void setCompensateGiveDesc(String compensateGiveDesc) {
        this.compensateGiveDesc = compensateGiveDesc;
    }

    public void setCompensatePrice(String compensatePrice) {
        this.compensatePrice = compensatePrice;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setTaocan(List<OrderMeal> taocan) {
        this.taocan = taocan;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly. Swapping two
        // adjacent strings would not fail; it would silently exchange their values.
        dest.writeString(this.carFeeDesc);
        dest.writeString(this.compensateGive);
        dest.writeString(this.compensatePrice);
        dest.writeString(this.compensateGiveDesc);
        dest.writeInt(this.abatementSwitch);
        dest.writeString(this.abatementDesc);
        // For a null list, writeTypedList writes a -1 length, and createTypedArrayList reads that
        // back as null, so null lists come back as null.
        dest.writeTypedList(this.biaozhun);
        dest.writeTypedList(this.taocan);
        dest.writeInt(this.selectPosition);
    }

    /**
     * Leaves every reference field null and both ints at 0.
     */
    public OrderConfirm() {
    }

    /**
     * Reads the fields back in writeToParcel's order. Each list is rebuilt as a new ArrayList
     * through OrderMeal.CREATOR.
     */
    public OrderConfirm(Parcel in) {
        this.carFeeDesc = in.readString();
        this.compensateGive = in.readString();
        this.compensatePrice = in.readString();
        this.compensateGiveDesc = in.readString();
        this.abatementSwitch = in.readInt();
        this.abatementDesc = in.readString();
        this.biaozhun = in.createTypedArrayList(OrderMeal.CREATOR);
        this.taocan = in.createTypedArrayList(OrderMeal.CREATOR);
        this.selectPosition = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate instances from a parcel.
     */
    public static final Parcelable.Creator<OrderConfirm> CREATOR = new Parcelable.Creator<OrderConfirm>() {
        @Override
        public OrderConfirm createFromParcel(Parcel source) {
            return new OrderConfirm(source);
        }

        @Override
        public OrderConfirm[] newArray(int size) {
            return new OrderConfirm[size];
        }
    };
}

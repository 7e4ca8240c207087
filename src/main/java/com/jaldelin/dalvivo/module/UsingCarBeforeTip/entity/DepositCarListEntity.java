/*
 * Describes one car type for a deposit offer: ids and names, an image link, seat, energy and
 * transmission values, a colour and a type code, each with a getter and setter. Instances can pass
 * through a Parcel. writeToParcel writes the eleven fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. DepositStateEntity
 * keeps a list of these, and DepositAuthCarListRespBean holds one plus a list.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DepositCarListEntity extends BaseRespBean implements Parcelable {
    private String cartypeId;
    private String name;
    private int seats;                   //	是	Integer	推荐支付保证金车型座位数
    private String seatsDesc;                //是	String	推荐支付保证金车型座位数文案
    private String carImg;                        //是	String	推荐支付保证金车型图片
    private int energy;                        //是	Integer	租赁车辆能源类型
    private String transmission;            //是	String	租赁车辆变速箱类型
    private String transmissionDesc;            //是	String	租赁车辆变速箱类型描述
    private String upgradeName;                //是	String	推荐支付保证金车型名称
    private String color;
    private int type;

    public String getCarImg() {
        return carImg;
    }

    public String getCartypeId() {
        return cartypeId;
    }

    public String getColor() {
        return color;
    }

    public int getEnergy() {
        return energy;
    }

    public String getName() {
        return name;
    }

    public int getSeats() {
        return seats;
    }

    public String getSeatsDesc() {
        return seatsDesc;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getTransmissionDesc() {
        return transmissionDesc;
    }

    public int getType() {
        return type;
    }

    public String getUpgradeName() {
        return upgradeName;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCartypeId(String cartypeId) {
        this.cartypeId = cartypeId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setSeatsDesc(String seatsDesc) {
        this.seatsDesc = seatsDesc;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setTransmissionDesc(String transmissionDesc) {
        this.transmissionDesc = transmissionDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpgradeName(String upgradeName) {
        this.upgradeName = upgradeName;
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Parcelable.Creator<DepositCarListEntity> CREATOR = new Creator<DepositCarListEntity>() {
        @Override
        public DepositCarListEntity createFromParcel(Parcel source) {
            return new DepositCarListEntity(source);
        }

        @Override
        public DepositCarListEntity[] newArray(int size) {
            return new DepositCarListEntity[size];
        }
    };


    /**
     * Empty constructor for building an instance with setters; every field starts as null or 0.
     */
    public DepositCarListEntity() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is untyped and sequential, so this order of three ints and eight strings
        // must stay in step with the Parcel constructor. A new field has to be added at the same
        // position in both.
        dest.writeString(cartypeId);
        dest.writeString(name);
        dest.writeInt(seats);
        dest.writeString(seatsDesc);
        dest.writeString(carImg);
        dest.writeInt(energy);
        dest.writeString(transmission);
        dest.writeString(transmissionDesc);
        dest.writeString(upgradeName);
        dest.writeString(color);
        dest.writeInt(type);
    }

    /**
     * Reads the fields back in the exact order written by writeToParcel; readString yields null
     * wherever a null string was written.
     */
    public DepositCarListEntity(Parcel parcel) {
        cartypeId = parcel.readString();
        name = parcel.readString();
        seats = parcel.readInt();
        seatsDesc = parcel.readString();
        carImg = parcel.readString();
        energy = parcel.readInt();
        transmission = parcel.readString();
        transmissionDesc = parcel.readString();
        upgradeName = parcel.readString();
        color = parcel.readString();
        type = parcel.readInt();
    }
}

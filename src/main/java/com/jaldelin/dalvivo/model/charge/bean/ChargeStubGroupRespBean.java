/*
 * Holds one charge stub group record: stub counts, location, fees, brand, address, contact and
 * distance fields, each with a plain getter and setter. It extends BaseRespBean and implements
 * Parcelable, but writeToParcel and the Parcel constructor handle only the 27 fields declared
 * here, so anything BaseRespBean holds is not carried across a parcel. The two methods must list
 * the fields in the same sequence, because a Parcel stores bare values in order with no field
 * names. ChargeStubModelRespBean uses this class's CREATOR to read a whole list of these records.
 */
package com.jaldelin.dalvivo.model.charge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ChargeStubGroupRespBean extends BaseRespBean implements Parcelable {
    /**
     * The count fields are stored and returned as given; no setter checks them, so negative or
     * inconsistent values such as more available than total stubs pass through.
     */
    private int ableFastStubCount;
    private int ableSlowStubCount;
    private String areaCode;
    private String cityName;
    /**
     * distance is an int and distanceStr is a separate string; setting one never updates the
     * other, so callers must keep them in step themselves.
     */
    private int distance;
    private String electricFee;
    private int fastStubCount;
    /**
     * fieldMap and openState are opaque ints here; this class only stores and passes them on.
     */
    private int fieldMap;
    /**
     * id and stubGroupId are two independent int fields, each with its own getter, setter and
     * place in the parcel.
     */
    private int id;
    /**
     * lat and lng are kept as doubles and written with writeDouble, so their full precision
     * survives the parcel round trip.
     */
    private double lat;
    private double lng;
    private String logoImgUrl;
    private int openState;
    private String parkingFee;
    private String parkingFeeDesc;
    private String promptInfo;
    private String serviceFee;
    private String serviceTime;
    private int slowStubCount;
    private int stubBrandId;
    private String stubBrandName;
    private String stubGroupAddress;
    private int stubGroupId;
    private String stubGroupName;
    private String stubGroupNo;
    /**
     * serviceTelephone and distanceStr are written and read last in the parcel sequence, after
     * stubGroupNo.
     */
    private String serviceTelephone;
    private String distanceStr;

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }

    public int getAbleFastStubCount() {
        return ableFastStubCount;
    }

    public void setAbleFastStubCount(int ableFastStubCount) {
        this.ableFastStubCount = ableFastStubCount;
    }

    public int getAbleSlowStubCount() {
        return ableSlowStubCount;
    }

    public void setAbleSlowStubCount(int ableSlowStubCount) {
        this.ableSlowStubCount = ableSlowStubCount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getElectricFee() {
        return electricFee;
    }

    public void setElectricFee(String electricFee) {
        this.electricFee = electricFee;
    }

    public int getFastStubCount() {
        return fastStubCount;
    }

    public void setFastStubCount(int fastStubCount) {
        this.fastStubCount = fastStubCount;
    }

    public int getFieldMap() {
        return fieldMap;
    }

    public void setFieldMap(int fieldMap) {
        this.fieldMap = fieldMap;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getParkingFeeDesc() {
        return parkingFeeDesc;
    }

    public void setParkingFeeDesc(String parkingFeeDesc) {
        this.parkingFeeDesc = parkingFeeDesc;
    }

    public String getPromptInfo() {
        return promptInfo;
    }

    public void setPromptInfo(String promptInfo) {
        this.promptInfo = promptInfo;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public int getSlowStubCount() {
        return slowStubCount;
    }

    public void setSlowStubCount(int slowStubCount) {
        this.slowStubCount = slowStubCount;
    }

    public int getStubBrandId() {
        return stubBrandId;
    }

    public void setStubBrandId(int stubBrandId) {
        this.stubBrandId = stubBrandId;
    }

    public String getStubBrandName() {
        return stubBrandName;
    }

    public void setStubBrandName(String stubBrandName) {
        this.stubBrandName = stubBrandName;
    }

    public String getStubGroupAddress() {
        return stubGroupAddress;
    }

    public void setStubGroupAddress(String stubGroupAddress) {
        this.stubGroupAddress = stubGroupAddress;
    }

    public int getStubGroupId() {
        return stubGroupId;
    }

    public void setStubGroupId(int stubGroupId) {
        this.stubGroupId = stubGroupId;
    }

    public String getStubGroupName() {
        return stubGroupName;
    }

    public void setStubGroupName(String stubGroupName) {
        this.stubGroupName = stubGroupName;
    }

    public String getStubGroupNo() {
        return stubGroupNo;
    }

    public void setStubGroupNo(String stubGroupNo) {
        this.stubGroupNo = stubGroupNo;
    }

    /**
     * Leaves every field at its Java default: zero counts and ids, 0.0 coordinates and null
     * strings.
     */
    public ChargeStubGroupRespBean() {
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ableFastStubCount);
        dest.writeInt(this.ableSlowStubCount);
        dest.writeString(this.areaCode);
        dest.writeString(this.cityName);
        dest.writeInt(this.distance);
        dest.writeString(this.electricFee);
        dest.writeInt(this.fastStubCount);
        dest.writeInt(this.fieldMap);
        dest.writeInt(this.id);
        // Two doubles go here between the int id and the string logoImgUrl; the reader must take
        // them in the same place or every later value shifts.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.logoImgUrl);
        dest.writeInt(this.openState);
        dest.writeString(this.parkingFee);
        dest.writeString(this.parkingFeeDesc);
        dest.writeString(this.promptInfo);
        dest.writeString(this.serviceFee);
        dest.writeString(this.serviceTime);
        dest.writeInt(this.slowStubCount);
        dest.writeInt(this.stubBrandId);
        dest.writeString(this.stubBrandName);
        dest.writeString(this.stubGroupAddress);
        dest.writeInt(this.stubGroupId);
        dest.writeString(this.stubGroupName);
        dest.writeString(this.stubGroupNo);
        dest.writeString(this.serviceTelephone);
        dest.writeString(this.distanceStr);
    }

    /**
     * Mirrors writeToParcel one field at a time. If, for example, the reads of distance (int) and
     * electricFee (string) were swapped on only one side, the string read would consume the int's
     * bytes and every later field would come from the wrong position.
     */
    protected ChargeStubGroupRespBean(Parcel in) {
        this.ableFastStubCount = in.readInt();
        this.ableSlowStubCount = in.readInt();
        this.areaCode = in.readString();
        this.cityName = in.readString();
        this.distance = in.readInt();
        this.electricFee = in.readString();
        this.fastStubCount = in.readInt();
        this.fieldMap = in.readInt();
        this.id = in.readInt();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.logoImgUrl = in.readString();
        this.openState = in.readInt();
        this.parkingFee = in.readString();
        this.parkingFeeDesc = in.readString();
        this.promptInfo = in.readString();
        this.serviceFee = in.readString();
        this.serviceTime = in.readString();
        this.slowStubCount = in.readInt();
        this.stubBrandId = in.readInt();
        this.stubBrandName = in.readString();
        this.stubGroupAddress = in.readString();
        this.stubGroupId = in.readInt();
        this.stubGroupName = in.readString();
        this.stubGroupNo = in.readString();
        this.serviceTelephone = in.readString();
        // distanceStr is the last value read, matching the last value written, so the whole record
        // is used up before any following data in the parcel.
        this.distanceStr = in.readString();
    }

    /**
     * Used directly by Android and by ChargeStubModelRespBean, whose Parcel constructor passes it
     * to createTypedArrayList to rebuild each list element.
     */
    public static final Creator<ChargeStubGroupRespBean> CREATOR = new Creator<ChargeStubGroupRespBean>() {
        @Override
        public ChargeStubGroupRespBean createFromParcel(Parcel source) {
            return new ChargeStubGroupRespBean(source);
        }

        @Override
        public ChargeStubGroupRespBean[] newArray(int size) {
            return new ChargeStubGroupRespBean[size];
        }
    };
}

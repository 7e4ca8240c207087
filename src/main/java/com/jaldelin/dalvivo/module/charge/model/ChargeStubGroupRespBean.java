/*
 * Parcelable description of a charging stub group: identity and names, brand, fast and slow stub
 * counts with their available counts, coordinates, fee and service strings, and a numeric and a
 * text distance. Each field is a plain value with a getter and setter and no logic between fields,
 * so nothing keeps the available counts within the totals or distanceStr in step with distance.
 * writeToParcel and the Parcel constructor cover all 28 fields in one fixed order, and CREATOR
 * passes that constructor to the framework.
 */
package com.jaldelin.dalvivo.module.charge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ChargeStubGroupRespBean extends BaseRespBean implements Parcelable {
    /**
     * Held alongside stubGroupId below; the two ints are separate fields, set and parcelled
     * independently.
     */
    private int id;
    private String areaCode;
    private String stubGroupNo;
    private String stubGroupName;
    private String stubGroupAddress;
    private int stubBrandId;
    /**
     * Totals and available ("able") counts are set separately; this class does not check that an
     * able count stays at or below its total.
     */
    private int fastStubCount;
    private int slowStubCount;
    private int ableFastStubCount;
    private int ableSlowStubCount;
    /**
     * Both coordinates are doubles, and lng is declared and parcelled before lat.
     */
    private double lng;
    private double lat;
    /**
     * Fees, times and the telephone are kept as strings, so any arithmetic on a fee needs the
     * caller to parse it.
     */
    private String parkingFee;
    private String parkingFeeDesc;
    private String serviceTime;
    private String serviceFee;
    private String electricFee;
    /**
     * openState and fieldMap are raw ints passed through unchanged; this class gives their values
     * no meaning.
     */
    private int openState;
    private int fieldMap;
    private String cityCode;
    private String promptInfo;
    /**
     * distance is a double and distanceStr a separate string; setting one does not update the
     * other.
     */
    private double distance;
    private String cityName;
    private String stubBrandName;
    private String logoImgUrl;
    private String serviceTelephone;
    private int stubGroupId;
    private String distanceStr;

    public int getAbleFastStubCount() {
        return ableFastStubCount;
    }

    public int getAbleSlowStubCount() {
        return ableSlowStubCount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getElectricFee() {
        return electricFee;
    }

    public int getFastStubCount() {
        return fastStubCount;
    }

    public int getFieldMap() {
        return fieldMap;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public int getOpenState() {
        return openState;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public String getParkingFeeDesc() {
        return parkingFeeDesc;
    }

    public String getPromptInfo() {
        return promptInfo;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public int getSlowStubCount() {
        return slowStubCount;
    }

    public int getStubBrandId() {
        return stubBrandId;
    }

    public String getStubBrandName() {
        return stubBrandName;
    }

    public String getStubGroupAddress() {
        return stubGroupAddress;
    }

    public int getStubGroupId() {
        return stubGroupId;
    }

    public String getStubGroupName() {
        return stubGroupName;
    }

    public String getStubGroupNo() {
        return stubGroupNo;
    }

    public void setAbleFastStubCount(int ableFastStubCount) {
        this.ableFastStubCount = ableFastStubCount;
    }

    public void setAbleSlowStubCount(int ableSlowStubCount) {
        this.ableSlowStubCount = ableSlowStubCount;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public void setElectricFee(String electricFee) {
        this.electricFee = electricFee;
    }

    public void setFastStubCount(int fastStubCount) {
        this.fastStubCount = fastStubCount;
    }

    public void setFieldMap(int fieldMap) {
        this.fieldMap = fieldMap;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setParkingFeeDesc(String parkingFeeDesc) {
        this.parkingFeeDesc = parkingFeeDesc;
    }

    public void setPromptInfo(String promptInfo) {
        this.promptInfo = promptInfo;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setSlowStubCount(int slowStubCount) {
        this.slowStubCount = slowStubCount;
    }

    public void setStubBrandId(int stubBrandId) {
        this.stubBrandId = stubBrandId;
    }

    public void setStubBrandName(String stubBrandName) {
        this.stubBrandName = stubBrandName;
    }

    public void setStubGroupAddress(String stubGroupAddress) {
        this.stubGroupAddress = stubGroupAddress;
    }

    public void setStubGroupId(int stubGroupId) {
        this.stubGroupId = stubGroupId;
    }

    public void setStubGroupName(String stubGroupName) {
        this.stubGroupName = stubGroupName;
    }

    public void setStubGroupNo(String stubGroupNo) {
        this.stubGroupNo = stubGroupNo;
    }

    /**
     * Leaves every field at its default until the setters fill it: 0 for ints, 0.0 for doubles and
     * null for strings.
     */
    public ChargeStubGroupRespBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; Parcel
        // stores no field names, so a mismatch puts values into the wrong fields or reads them as
        // the wrong type.
        dest.writeInt(this.id);
        dest.writeString(this.areaCode);
        dest.writeString(this.stubGroupNo);
        dest.writeString(this.stubGroupName);
        dest.writeString(this.stubGroupAddress);
        dest.writeInt(this.stubBrandId);
        dest.writeInt(this.fastStubCount);
        dest.writeInt(this.slowStubCount);
        dest.writeInt(this.ableFastStubCount);
        dest.writeInt(this.ableSlowStubCount);
        // lng goes before lat on both sides; swapping only one side would silently exchange the
        // coordinates, because both are doubles.
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeString(this.parkingFee);
        dest.writeString(this.parkingFeeDesc);
        dest.writeString(this.serviceTime);
        dest.writeString(this.serviceFee);
        dest.writeString(this.electricFee);
        // openState and fieldMap are consecutive ints, so transposing them on one side would also
        // go unnoticed.
        dest.writeInt(this.openState);
        dest.writeInt(this.fieldMap);
        dest.writeString(this.cityCode);
        dest.writeString(this.promptInfo);
        // The numeric distance and distanceStr sit at different positions in the parcel, so each
        // comes back exactly as it was written.
        dest.writeDouble(this.distance);
        dest.writeString(this.cityName);
        dest.writeString(this.stubBrandName);
        dest.writeString(this.logoImgUrl);
        dest.writeString(this.serviceTelephone);
        dest.writeInt(this.stubGroupId);
        dest.writeString(this.distanceStr);
    }

    /**
     * Rebuilds an instance by reading the 28 values in the order writeToParcel wrote them; a
     * string written as null is read back as null.
     */
    public ChargeStubGroupRespBean(Parcel in) {
        this.id = in.readInt();
        this.areaCode = in.readString();
        this.stubGroupNo = in.readString();
        this.stubGroupName = in.readString();
        this.stubGroupAddress = in.readString();
        this.stubBrandId = in.readInt();
        this.fastStubCount = in.readInt();
        this.slowStubCount = in.readInt();
        this.ableFastStubCount = in.readInt();
        this.ableSlowStubCount = in.readInt();
        // Reads lng and then lat, the same order the writer uses.
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.parkingFee = in.readString();
        this.parkingFeeDesc = in.readString();
        this.serviceTime = in.readString();
        this.serviceFee = in.readString();
        this.electricFee = in.readString();
        this.openState = in.readInt();
        this.fieldMap = in.readInt();
        this.cityCode = in.readString();
        this.promptInfo = in.readString();
        this.distance = in.readDouble();
        this.cityName = in.readString();
        this.stubBrandName = in.readString();
        this.logoImgUrl = in.readString();
        this.serviceTelephone = in.readString();
        this.stubGroupId = in.readInt();
        // distanceStr is the last value written and read, so a new field must be added at the same
        // position on both sides.
        this.distanceStr = in.readString();
    }

    /**
     * Static CREATOR required by the Parcelable contract; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array whose slots are null.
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

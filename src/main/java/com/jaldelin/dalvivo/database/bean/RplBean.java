/*
 * Carries seven fields describing a parking area and moves them along two paths. RplBeanDao reads
 * and writes them through the getters, the setters and the seven-argument constructor, while
 * Android parceling uses writeToParcel together with the Parcel constructor.
 */
package com.jaldelin.dalvivo.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

// 还车区缓存数据
public class RplBean extends BaseRespBean implements Parcelable {
    //还车区域id
    private String returnParkingId;
    //城市区号
    private String cityCode;
    //经度
    private double longitude;
    //纬度
    private double latitude;
    private int parkingKind;
    //还车区域名称
    private String parkingName;
    //还车区域地址
    private String parkingAddress;

    /**
     * Leaves every field at its default (null strings, zero coordinates and kind) for filling
     * through the setters.
     */
    public RplBean() {
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public int getParkingKind() {
        return parkingKind;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getReturnParkingId() {
        return returnParkingId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setReturnParkingId(String returnParkingId) {
        this.returnParkingId = returnParkingId;
    }

    /**
     * parkingAddress is not included in this text.
     */
    @Override
    public String toString() {
        return "RplBean{" +
                "returnParkingId='" + returnParkingId + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", parkingKind=" + parkingKind +
                ", parkingName='" + parkingName + '\'' +
                '}';
    }


    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<RplBean> CREATOR = new Creator<RplBean>() {
        @Override
        public RplBean createFromParcel(Parcel in) {
            return new RplBean(in);
        }

        @Override
        public RplBean[] newArray(int size) {
            return new RplBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of RplBean(Parcel): two strings, two doubles, an int, then
        // two more strings. Swapping any pair would silently shift values into the wrong fields.
        dest.writeString(returnParkingId);
        dest.writeString(cityCode);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(parkingKind);
        dest.writeString(parkingName);
        dest.writeString(parkingAddress);
    }

    /**
     * Argument order equals the column order of RPL_BEAN, which RplBeanDao.readEntity relies on
     * when it builds a bean from a cursor row.
     */
    public RplBean(String returnParkingId, String cityCode, double longitude, double latitude, int parkingKind, String parkingName, String parkingAddress) {
        this.returnParkingId = returnParkingId;
        this.cityCode = cityCode;
        this.longitude = longitude;
        this.latitude = latitude;
        this.parkingKind = parkingKind;
        this.parkingName = parkingName;
        this.parkingAddress = parkingAddress;
    }

    /**
     * Reads in writeToParcel order; writeString accepts null, so null strings come back as null.
     */
    public RplBean(Parcel source) {
        this.returnParkingId = source.readString();
        this.cityCode = source.readString();
        this.longitude = source.readDouble();
        this.latitude = source.readDouble();
        this.parkingKind = source.readInt();
        this.parkingName = source.readString();
        this.parkingAddress = source.readString();
    }
}

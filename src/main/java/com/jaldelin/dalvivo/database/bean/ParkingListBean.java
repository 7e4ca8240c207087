/*
 * Holds the data for one parking location from a response and passes it between Android components
 * as a Parcel. An instance is filled by the full constructor, by setters, or by the Parcel
 * constructor, which CREATOR calls. writeToParcel and ParkingListBean(Parcel) must handle the same
 * fields in the same order, because a Parcel is read back by position and has no field names. The
 * derived checks are built from the stored values: noCarCount looks only at carCountStr, and
 * isJHIcon combines that result with parkBussinessType and isCanBooked. The fields
 * isCurrentParking, viewStats, marker, parkingSource, parkingModel and parkingOpenTimeDes are
 * never written to the parcel, so a parcelled copy has their defaults.
 */
package com.jaldelin.dalvivo.database.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.Marker;
import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingListBean extends BaseRespBean implements Parcelable {

    private String parkingId;// 网点id（mapParking）；

    private double Longitude;//经度

    private double Latitude;// 纬度

    private String parkingName;// 网点名字

    private int carCount; // 网点车量

    private String bgImgId; // 网点背景图

    private String topImgId; // 上方图片

    private String carCountStr; //车量数

    private String distanceDesc;//距离描述

    private String disStr;   //距离文字

    private float distance; //距离

    /**
     * Not written to the parcel, so a copy made through CREATOR always reads false here, whatever
     * the source held.
     */
    private boolean isCurrentParking = false;

    private boolean isSelect;

    private int workTime;

    /**
     * These six are nullable Integer, not int, so null can mean the value was absent; writeValue
     * and readValue keep that null across a parcel round trip.
     */
    private Integer parkingKind;
    private Integer returnState;
    private Integer takeSign;
    private Integer returnSign;
    private Integer availableParkingCount;
    private Integer superStop;

    private String parkingForm;

    private String parkingFormDesc;

    private String cityCode;
    private String parkingAddress;

    private boolean isRing;//是否闭环
    private boolean winthIn;//是否支持可进件
    /**
     * Stored as int, not boolean; isJHIcon treats any non-zero isCanBooked as set, so 1, 2 and -1
     * all count.
     */
    private int isCanBooked; //是否支持可预约
    private int isFullyBooked;//是否已经约满()
    private int stopAtWill; //是否支持任意停
    private int returntTimeState;//是否支持延时还
    private int preferParking;//是否白名单;


    private boolean isBook;   //当前车是否在预定中！true -代表在预约中  false-代表没有

    private boolean isFS;//是否支持分时


    /**
     * Not parceled and not set by any constructor, so it stays 0 until setViewStats is called.
     */
    private int viewStats;
    private String parkingSource;
    private String parkingModel;
    private String parkingOpenTimeDes;//停车场开放时间

    /**
     * Holds a live map Marker by reference; it is not parceled, so a copy from CREATOR has a null
     * marker.
     */
    private Marker marker;


    /**
     * bgImgIdParking and topImgIdParking are separate fields from bgImgId and topImgId; each pair
     * has its own getters and setters and its own slot in the parcel.
     */
    public String getBgImgIdParking() {
        return bgImgIdParking;
    }

    public void setBgImgIdParking(String bgImgIdParking) {
        this.bgImgIdParking = bgImgIdParking;
    }

    public String getTopImgIdParking() {
        return topImgIdParking;
    }

    public void setTopImgIdParking(String topImgIdParking) {
        this.topImgIdParking = topImgIdParking;
    }

    private String bgImgIdParking;
    private String topImgIdParking;


    public int getParkBussinessType() {
        return parkBussinessType;
    }

    public void setParkBussinessType(int parkBussinessType) {
        this.parkBussinessType = parkBussinessType;
    }

    /**
     * isJH tests for exactly 1, and isJHIcon also accepts 1; any other value, including the
     * default 0, fails that test.
     */
    private int parkBussinessType; //业务类型 属性 1 聚合停车点

    public String getJuheCompanyId() {
        return juheCompanyId;
    }

    public void setJuheCompanyId(String juheCompanyId) {
        this.juheCompanyId = juheCompanyId;
    }

    public String getJuheCityCode() {
        return juheCityCode;
    }

    public void setJuheCityCode(String juheCityCode) {
        this.juheCityCode = juheCityCode;
    }

    private String juheCompanyId;
    private String juheCityCode;


    public boolean getIsFS() {
        return isFS;
    }

    /**
     * setIsFS and setFS both write isFS, so either setter name works for the same field.
     */
    public void setIsFS(boolean FS) {
        isFS = FS;
    }

    public void setFS(boolean FS) {
        isFS = FS;
    }

    public void setParkingSource(String parkingSource) {
        this.parkingSource = parkingSource;
    }

    public void setParkingModel(String parkingModel) {
        this.parkingModel = parkingModel;
    }

    public void setParkingOpenTimeDes(String parkingOpenTimeDes) {
        this.parkingOpenTimeDes = parkingOpenTimeDes;
    }

    public String getParkingSource() {
        // getParkingSource, getParkingModel and getParkingOpenTimeDes return "" instead of null,
        // so callers can call String methods on the result. getParkingName and most other String
        // getters return the raw field, which may be null.
        if (parkingSource == null) {
            return "";
        }
        return parkingSource;
    }

    public String getParkingModel() {
        if (parkingModel == null) {
            return "";
        }
        return parkingModel;
    }

    public String getParkingOpenTimeDes() {
        if (parkingOpenTimeDes == null) {
            return "";
        }
        return parkingOpenTimeDes;
    }

    /**
     * isSelect() and getIsSelect() read the same field, and setSelect and setIsSelect both write
     * it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    /**
     * Sets every field that writeToParcel writes, in the same order, but leaves isCurrentParking,
     * viewStats, marker, parkingSource, parkingModel and parkingOpenTimeDes at their defaults.
     */
    public ParkingListBean(String parkingId, double longitude, double latitude,
                           String parkingName, int carCount, String bgImgId,
                           String topImgId, String carCountStr, String distanceDesc,
                           String disStr, float distance, boolean isSelect, int workTime,
                           Integer parkingKind, Integer returnState,
                           Integer takeSign, Integer returnSign,
                           Integer availableParkingCount, Integer superStop,
                           String parkingForm, String parkingFormDesc, String cityCode,
                           String parkingAddress, boolean isRing, boolean winthIn,
                           int isCanBooked, int isFullyBooked, int stopAtWill,
                           int returntTimeState, int preferParking, String bgImgIdParking,
                           String topImgIdParking, int parkBussinessType, boolean isFS,
                           boolean isBook, String juheCompanyId, String juheCityCode) {
        this.parkingId = parkingId;
        Longitude = longitude;
        Latitude = latitude;
        this.parkingName = parkingName;
        this.carCount = carCount;
        this.bgImgId = bgImgId;
        this.topImgId = topImgId;
        this.carCountStr = carCountStr;
        this.distanceDesc = distanceDesc;
        this.disStr = disStr;
        this.distance = distance;
        this.isSelect = isSelect;
        this.workTime = workTime;
        this.parkingKind = parkingKind;
        this.returnState = returnState;
        this.takeSign = takeSign;
        this.returnSign = returnSign;
        this.availableParkingCount = availableParkingCount;
        this.superStop = superStop;
        this.parkingForm = parkingForm;
        this.parkingFormDesc = parkingFormDesc;
        this.cityCode = cityCode;
        this.parkingAddress = parkingAddress;
        this.isRing = isRing;
        this.winthIn = winthIn;
        this.isCanBooked = isCanBooked;
        this.isFullyBooked = isFullyBooked;
        this.stopAtWill = stopAtWill;
        this.returntTimeState = returntTimeState;
        this.preferParking = preferParking;
        this.bgImgIdParking = bgImgIdParking;
        this.topImgIdParking = topImgIdParking;
        this.parkBussinessType = parkBussinessType;
        this.isFS = isFS;
        this.isBook = isBook;
        this.juheCompanyId = juheCompanyId;
        this.juheCityCode = juheCityCode;

    }


    public Integer getParkingKind() {
        return parkingKind;
    }

    public void setParkingKind(Integer parkingKind) {
        this.parkingKind = parkingKind;
    }

    public Integer getReturnState() {
        return returnState;
    }

    public void setReturnState(Integer returnState) {
        this.returnState = returnState;
    }

    public Integer getTakeSign() {
        return takeSign;
    }

    public void setTakeSign(Integer takeSign) {
        this.takeSign = takeSign;
    }

    public Integer getReturnSign() {
        return returnSign;
    }

    public void setReturnSign(Integer returnSign) {
        this.returnSign = returnSign;
    }

    public Integer getAvailableParkingCount() {
        return availableParkingCount;
    }

    public void setAvailableParkingCount(Integer availableParkingCount) {
        this.availableParkingCount = availableParkingCount;
    }

    public Integer getSuperStop() {
        return superStop;
    }

    public void setSuperStop(Integer superStop) {
        this.superStop = superStop;
    }

    public String getParkingForm() {
        return parkingForm;
    }

    public void setParkingForm(String parkingForm) {
        this.parkingForm = parkingForm;
    }

    public String getParkingFormDesc() {
        return parkingFormDesc;
    }

    public void setParkingFormDesc(String parkingFormDesc) {
        this.parkingFormDesc = parkingFormDesc;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * getIsRing and isRing() return the same field, and setIsRing and setRing both write it.
     */
    public boolean getIsRing() {
        return isRing;
    }

    public void setIsRing(boolean isRing) {
        this.isRing = isRing;
    }


    public boolean getWinthIn() {
        return winthIn;
    }

    public void setWinthIn(boolean winthIn) {
        this.winthIn = winthIn;
    }

    public int getIsCanBooked() {
        return isCanBooked;
    }

    public void setIsCanBooked(int isCanBooked) {
        this.isCanBooked = isCanBooked;
    }

    public int getIsFullyBooked() {
        return isFullyBooked;
    }

    public void setIsFullyBooked(int isFullyBooked) {
        this.isFullyBooked = isFullyBooked;
    }

    public int getStopAtWill() {
        return stopAtWill;
    }

    public void setStopAtWill(int stopAtWill) {
        this.stopAtWill = stopAtWill;
    }

    public int getReturntTimeState() {
        return returntTimeState;
    }

    public void setReturntTimeState(int returntTimeState) {
        this.returntTimeState = returntTimeState;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setPreferParking(int preferParking) {
        this.preferParking = preferParking;
    }

    public int getPreferParking() {
        return preferParking;
    }

    public void setRing(boolean ring) {
        isRing = ring;
    }

    public boolean isRing() {
        return isRing;
    }

    public boolean isWinthIn() {
        return winthIn;
    }

    public boolean isFS() {
        return isFS;
    }

    /**
     * isBook() and getIsBook() are two names for one field; setIsBook and setBook both write it.
     */
    public boolean isBook() {
        return isBook;
    }

    public boolean getIsBook() {
        return isBook;
    }

    public void setIsBook(boolean isBook) {
        this.isBook = isBook;
    }

    public void setBook(boolean isBook) {
        this.isBook = isBook;
    }

    public boolean isJHIcon() {
        // True for the type-1 business case, or when no car count is shown and booking is flagged.
        // For example, with parkBussinessType 2, carCountStr "0" and isCanBooked 1 it returns
        // true. With carCountStr "3" and the same other values it returns false, because
        // noCarCount fails.
        return parkBussinessType == 1 || (noCarCount() && isCanBooked != 0);
    }

    public boolean isJH() {
        return parkBussinessType == 1;
    }

    public String getParkingId() {
        // Maps null to "", but the constructors and setParkingId can still store null; only this
        // getter hides it.
        if (parkingId == null) {
            return "";
        }
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    /**
     * getLon/getLongitude and setLon/setLongitude are aliases that read and write the same
     * Longitude field.
     */
    public double getLon() {
        return Longitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLon(double longitude) {
        Longitude = longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * getLat/getLatitude and setLat/setLatitude are aliases for the one Latitude field.
     */
    public double getLat() {
        return Latitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLat(double lat) {
        Latitude = lat;
    }

    public void setLatitude(double lat) {
        Latitude = lat;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public String getBgImgId() {
        return bgImgId;
    }

    public void setBgImgId(String bgImgId) {
        this.bgImgId = bgImgId;
    }

    public String getTopImgId() {
        return topImgId;
    }

    public void setTopImgId(String topImgId) {
        this.topImgId = topImgId;
    }

    public String getCarCountStr() {
        return carCountStr;
    }

    public void setCarCountStr(String carCountStr) {
        this.carCountStr = carCountStr;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public String getDisStr() {
        return disStr;
    }

    public void setDisStr(String disStr) {
        this.disStr = disStr;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }


    public boolean isCurrentParking() {
        return isCurrentParking;
    }

    public void setCurrentParking(boolean currentParking) {
        isCurrentParking = currentParking;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public int getViewStats() {
        return viewStats;
    }

    public void setViewStats(int viewStats) {
        this.viewStats = viewStats;
    }


    public boolean noCarCount() {
        // True for null, for "" and for exactly "0". Strings such as " 0" or "00" give false. The
        // int carCount is not consulted, so a bean with carCount 5 and carCountStr "0" still
        // counts as having no cars.
        if (TextUtils.isEmpty(carCountStr) || "0".equals(carCountStr)) {
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. ParkingListBean(Parcel) reads in exactly
        // this order, so any field added, removed or moved here must change there in the same
        // position, or later fields are read into the wrong slots.
        dest.writeString(this.parkingId);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.parkingName);
        dest.writeInt(this.carCount);
        dest.writeString(this.bgImgId);
        dest.writeString(this.topImgId);
        dest.writeString(this.carCountStr);
        dest.writeString(this.distanceDesc);
        dest.writeString(this.disStr);
        dest.writeFloat(this.distance);
        // Booleans are written as one byte, 1 or 0, and the reader turns any non-zero byte back
        // into true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.workTime);
        // writeValue stores a type tag before the value, so a null Integer is written as null and
        // read back as null. A plain writeInt would throw on unboxing null.
        dest.writeValue(this.parkingKind);
        dest.writeValue(this.returnState);
        dest.writeValue(this.takeSign);
        dest.writeValue(this.returnSign);
        dest.writeValue(this.availableParkingCount);
        dest.writeValue(this.superStop);
        dest.writeString(this.parkingForm);
        dest.writeString(this.parkingFormDesc);
        dest.writeString(this.cityCode);
        dest.writeString(this.parkingAddress);
        dest.writeByte(this.isRing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.winthIn ? (byte) 1 : (byte) 0);
        // From here these flags are written as raw ints, so any value, not only 0 or 1, survives
        // the round trip.
        dest.writeInt(this.isCanBooked);
        dest.writeInt(this.isFullyBooked);
        dest.writeInt(this.stopAtWill);
        dest.writeInt(this.returntTimeState);
        dest.writeInt(this.preferParking);
        dest.writeString(this.bgImgIdParking);
        dest.writeString(this.topImgIdParking);
        // parkBussinessType travels as an int, so a copy keeps the value that isJH and isJHIcon
        // test.
        dest.writeInt(this.parkBussinessType);
        dest.writeByte(this.isFS ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBook ? (byte) 1 : (byte) 0);
        dest.writeString(this.juheCompanyId);
        dest.writeString(this.juheCityCode);
    }

    /**
     * Sets only parkingId; every other field keeps its Java default (null, 0 or false).
     */
    public ParkingListBean(String parkingId) {
        this.parkingId = parkingId;

    }

    /**
     * Leaves every field at its default, so the null-safe getters return "" and the rest return
     * null, 0 or false until setters are called.
     */
    public ParkingListBean() {
    }

    /**
     * Must mirror writeToParcel step for step; reading a double where a String was written, for
     * example, would shift every read after it.
     */
    public ParkingListBean(Parcel in) {
        this.parkingId = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.parkingName = in.readString();
        this.carCount = in.readInt();
        this.bgImgId = in.readString();
        this.topImgId = in.readString();
        this.carCountStr = in.readString();
        this.distanceDesc = in.readString();
        this.disStr = in.readString();
        this.distance = in.readFloat();
        this.isSelect = in.readByte() != 0;
        this.workTime = in.readInt();
        // readValue returns the boxed value or null, matching writeValue; the cast to Integer
        // relies on writeToParcel having written an Integer or null in this position.
        this.parkingKind = (Integer) in.readValue(Integer.class.getClassLoader());
        this.returnState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.takeSign = (Integer) in.readValue(Integer.class.getClassLoader());
        this.returnSign = (Integer) in.readValue(Integer.class.getClassLoader());
        this.availableParkingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.superStop = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parkingForm = in.readString();
        this.parkingFormDesc = in.readString();
        this.cityCode = in.readString();
        this.parkingAddress = in.readString();
        this.isRing = in.readByte() != 0;
        this.winthIn = in.readByte() != 0;
        this.isCanBooked = in.readInt();
        this.isFullyBooked = in.readInt();
        this.stopAtWill = in.readInt();
        this.returntTimeState = in.readInt();
        this.preferParking = in.readInt();
        this.bgImgIdParking = in.readString();
        this.topImgIdParking = in.readString();
        this.parkBussinessType = in.readInt();
        // The last two byte reads are isFS then isBook, the same order as their writes; swapping
        // them would exchange the two flags silently.
        this.isFS = in.readByte() != 0;
        this.isBook = in.readByte() != 0;
        this.juheCompanyId = in.readString();
        this.juheCityCode = in.readString();
    }

    /**
     * Parcelable needs a public static final field named CREATOR. Android finds it by that name to
     * rebuild instances, so renaming it breaks unparceling.
     */
    public static final Creator<ParkingListBean> CREATOR = new Creator<ParkingListBean>() {
        @Override
        public ParkingListBean createFromParcel(Parcel source) {
            return new ParkingListBean(source);
        }

        @Override
        public ParkingListBean[] newArray(int size) {
            // Returns an array of the requested length whose elements are all null; the platform
            // fills them in itself.
            return new ParkingListBean[size];
        }
    };
}
